/*
 * Runs a server data sync on an IntentService worker thread and reports the results through local
 * broadcasts. startServerDataSync checks and sets MyApplication.isServerSyncRunning, then starts
 * the service with a private action. onHandleIntent accepts only that action and calls
 * handleServerSync, which passes two callback objects to AppServerDataHandler.getAppData. Template
 * results go out on SERVER_DATA_SYNC_BROADCAST_ACTION, and a top banner success goes out on
 * TOP_BANNER_DATA_SYNC_BROADCAST_ACTION. The shared running flag is cleared by the template
 * callbacks or by the failure paths, which lets the next start request through.
 */
package com.evroza.postermaker.data.service;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.AppErrors;
import com.evroza.postermaker.util.AppUtil;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class ServerSyncService extends IntentService {

    /**
     * Private action, so only startServerDataSync builds intents that onHandleIntent acts on.
     */
    private static final String SERVER_DATA_SYNC = "com.evroza.postermaker.data.service.action.SERVER_DATA_SYNC";
    /**
     * Extra key set to true on a template broadcast sent from onAdConfigUpdated, which marks it
     * apart from a fetch result.
     */
    public static final String ONLY_RELOAD = "onlyReload";

    /**
     * Holds the subscription on the io-scheduler path so that its own handlers can dispose it once
     * the Single finishes.
     */
    private Disposable serverSubscription;


    /**
     * Every broadcast on this action carries actualResponse=true. It may also carry nochange,
     * error (an AppErrors) or ONLY_RELOAD; with none of these it means success.
     */
    public static final String SERVER_DATA_SYNC_BROADCAST_ACTION = "com.evroza.postermaker.data.service.action.SERVER_DATA_SYNC_BROADCAST_ACTION";

    /**
     * Sent with no extras, and only when the top banner callback reports success.
     */
    public static final String TOP_BANNER_DATA_SYNC_BROADCAST_ACTION = "com.evroza.postermaker.data.service.action.TOP_BANNER_DATA_SYNC_BROADCAST_ACTION";

    private final static String TAG = "ServerSyncService";


    public ServerSyncService() {
        super("ServerSyncService");
    }



    /**
     * Runs on the IntentService worker thread. A null intent, or one with any other action, does
     * nothing.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (SERVER_DATA_SYNC.equals(action)) {
                handleServerSync();
            }
        }
    }

    /**
     * Starts this service to sync server data, unless a sync is already running.
     *
     * @see IntentService
     */
    public static void startServerDataSync(Context context) {
        try {
            // Checking and setting the flag before startService keeps a second sync from being
            // queued while one is pending. In this class the flag is cleared by the template
            // callbacks or when the fetch itself throws.
            if (AppUtil.canStartService(context) && !MyApplication.isServerSyncRunning) {
                Intent intent = new Intent(context, ServerSyncService.class);
                intent.setAction(SERVER_DATA_SYNC);
                MyApplication.isServerSyncRunning = true;
                context.startService(intent);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }



    /**
     * Fetches the app data and broadcasts the result locally.
     */
    private void handleServerSync() {

        // Set again at the start of the run. The template callbacks and the failure handlers below
        // clear it.
        MyApplication.isServerSyncRunning = true;

        // Each template callback clears the running flag and sends
        // SERVER_DATA_SYNC_BROADCAST_ACTION with actualResponse=true, plus an extra that tells the
        // outcome.
        AppServerDataHandler.AppDataTemplateCallback appDataCallback = new AppServerDataHandler.AppDataTemplateCallback() {
            @Override
            public void onFetchAppDataSuccess() {
                Intent intent = new Intent(SERVER_DATA_SYNC_BROADCAST_ACTION);
                intent.putExtra("actualResponse", true);
                Log.d("Sync","Template Sync success");
                // The flag is cleared before the broadcast is sent, so a receiver that starts a
                // new sync right away is not blocked by it.
                MyApplication.isServerSyncRunning = false;
                LocalBroadcastManager.getInstance(ServerSyncService.this).sendBroadcast(intent);
            }

            @Override
            public void onFetchAppDataNoChange() {
                Intent intent = new Intent(SERVER_DATA_SYNC_BROADCAST_ACTION).putExtra("nochange", true);
                intent.putExtra("actualResponse", true);
                MyApplication.isServerSyncRunning = false;
                LocalBroadcastManager.getInstance(ServerSyncService.this).sendBroadcast(intent);
            }

            @Override
            public void onFetchAppDataFailed(AppErrors error) {
                Log.d("Sync","Template Sync Failed");
                // AppErrors goes in as an extra, so it must be a type that Intent.putExtra
                // accepts, such as Serializable or Parcelable.
                Intent intent = new Intent(SERVER_DATA_SYNC_BROADCAST_ACTION).putExtra("error", error);
                intent.putExtra("actualResponse", true);
                MyApplication.isServerSyncRunning = false;
                LocalBroadcastManager.getInstance(ServerSyncService.this).sendBroadcast(intent);
            }

            @Override
            public void onAdConfigUpdated() {
                Intent intent = new Intent(SERVER_DATA_SYNC_BROADCAST_ACTION);
                intent.putExtra(ONLY_RELOAD,true);
                intent.putExtra("actualResponse", true);
                MyApplication.isServerSyncRunning = false;
                LocalBroadcastManager.getInstance(ServerSyncService.this).sendBroadcast(intent);
            }
        };

        // The top banner callbacks never touch the running flag. Only a success sends a broadcast;
        // no-change and failure send nothing.
        AppServerDataHandler.AppDataNewCallback appDataNewCallback = new AppServerDataHandler.AppDataNewCallback() {
            @Override
            public void onFetchAppDataSuccess() {
                Intent intent = new Intent(TOP_BANNER_DATA_SYNC_BROADCAST_ACTION);
                Log.d("Sync","Top Banner Sync success");
                LocalBroadcastManager.getInstance(ServerSyncService.this).sendBroadcast(intent);
            }

            @Override
            public void onFetchAppDataNoChange() {

            }

            @Override
            public void onFetchAppDataFailed(AppErrors error) {

            }
        };
        try {
            Log.d(TAG, "handleServerSync: " + Thread.currentThread());

            // When the remote boolean is true, the fetch runs right here on the IntentService
            // worker thread. Otherwise it is deferred onto the RxJava io scheduler.
            if (AppUtil.getRemoteBooleanValue(this, "run_direct_service")) {
                AppServerDataHandler.getInstance(this).getAppData(appDataCallback, appDataNewCallback);
            } else {
                // defer postpones the getAppData call until subscription, so it runs on an io
                // thread. The value it returns is not read; the success handler only logs and
                // disposes.
                serverSubscription = Single.defer(() -> Single.just(AppServerDataHandler.getInstance(this).getAppData(appDataCallback, appDataNewCallback)))
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                            Log.d(TAG, "handleServerSync: Complete");
                            AppUtil.disposeSubscription(serverSubscription);
                        }, error -> {
                            // If the deferred call throws, the flag is cleared here, because the
                            // catch below never sees errors raised later on the io thread.
                            MyApplication.isServerSyncRunning = false;
                            AppUtil.disposeSubscription(serverSubscription);
                        });
            }

        } catch (Exception exception) {
            // Errors are logged and the running flag is reset so later syncs can start.
            MyApplication.isServerSyncRunning = false;
            AppUtil.logException(exception);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
    }

}
