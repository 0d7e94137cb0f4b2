/*
 * Fetches and activates Firebase Remote Config. When new values were activated, it refreshes the
 * application's cached configuration and tells listeners through a local broadcast. The static
 * MyApplication.isRemoteSyncRunning flag guards against overlapping runs: handleServerSync sets it
 * before fetching, and the completion, error and exception paths clear it so a later request can
 * start. The fetch result arrives on a Task listener, and the follow-up work is moved to an RxJava
 * io thread. Listeners get REMOTE_DATA_SYNC_BROADCAST_ACTION with "updated" after a successful
 * fetch or "isError" after a failure.
 */
package com.evroza.postermaker.data.service;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.util.AppUtil;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.Task;

public class RemoteDataSyncService extends IntentService {
    private static final String REMOTE_DATA_SYNC = "com.evroza.postermaker.data.service.action.SERVER_DATA_SYNC";
    public static final String REMOTE_DATA_SYNC_BROADCAST_ACTION = "com.evroza.postermaker.data.service.action.REMOTE_DATA_SYNC_BROADCAST_ACTION";


    private static final String TAG = "RemoteDataSyncService";

    Disposable remoteConfigSubscription;

    public RemoteDataSyncService() {
        super("RemoteDataSyncService");
    }


    /**
     * Returns true once a broadcast has been sent, after a successful or failed task, and false
     * only when an exception is thrown. For fetchAndActivate, the task's Boolean is true only when
     * newly fetched values were activated.
     */
    private boolean handleFirebaseConfigResponse(MyApplication applicationContext, Task<Boolean> task) {
        try {
            boolean isUpdated = false;
            if (task.isSuccessful()) {
                isUpdated = task.getResult();
                // The caches are reloaded only when activation changed the config. An unchanged
                // fetch still broadcasts updated=false.
                if (isUpdated) {
                    applicationContext.updateHomeTemplateCategories();
                    applicationContext.updatePremiumTemplates();
                    applicationContext.updateFeaturedTemplates();
                    applicationContext.updateTemplateCategories();
                    applicationContext.updatePremiumTextEffects();
                    applicationContext.updateAdConfigs();
                    applicationContext.updateCustomMemoryThreshold();
                    applicationContext.updateBlockedDevices();
                    applicationContext.updateSalePageConfig();
                    applicationContext.updateFirebaseConfigDataStatic();

                    // Runs after the update calls above, so it sees the values they just loaded.
                    AppUtil.checkForBlockedDevices(this);
                    // The billing manager can be null at this point, so product details are
                    // refreshed only when it exists.
                    if(applicationContext.billingManager != null){
                        applicationContext.billingManager.getProductDetailsIfChanged();
                    }

                }
                Log.d("RemoteConfig", "Config params updated: " + isUpdated);
                Intent intent = new Intent(REMOTE_DATA_SYNC_BROADCAST_ACTION);
                intent.putExtra("updated", isUpdated);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                MyApplication.isRemoteSyncRunning = false;
            } else {
                // A failed fetch sends "isError" with no "updated" extra, so listeners must check
                // both keys.
                Intent intent = new Intent(REMOTE_DATA_SYNC_BROADCAST_ACTION);
                intent.putExtra("isError", true);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                MyApplication.isRemoteSyncRunning = false;
            }
            return true;
        } catch (Exception e) {
            MyApplication.isRemoteSyncRunning = false;
            AppUtil.logException(e);
        }
        return false;
    }

    private void handleServerSync() {
        // With no network, or with a sync already in flight, the run is skipped without any
        // broadcast.
        if (AppUtil.isNetworkAvailable(this) && !MyApplication.isRemoteSyncRunning) {
            // Set before the asynchronous fetch starts, so a second intent that arrives meanwhile
            // takes the skip branch.
            MyApplication.isRemoteSyncRunning = true;
            MyApplication applicationContext = ((MyApplication) getApplicationContext());
            Log.d(TAG, "handleServerSync: Start");
            applicationContext.getFirebaseRemoteConfig().fetchAndActivate()
                    .addOnCompleteListener(task -> {
                        try {
                            Log.d(TAG, "handleServerSync: Completed");
                            // Task listeners added without an executor run on the main thread.
                            // defer postpones the call until subscription, so
                            // handleFirebaseConfigResponse and its cache updates run on the io
                            // scheduler instead.
                            remoteConfigSubscription = Single.defer(() -> Single.just(handleFirebaseConfigResponse(applicationContext, task)))
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(isUpdated -> {
                                        AppUtil.disposeSubscription(remoteConfigSubscription);
                                        // The flag is cleared again on both outcomes, which also
                                        // covers a response handler that returned false.
                                        MyApplication.isRemoteSyncRunning = false;
                                    }, throwable -> {
                                        AppUtil.disposeSubscription(remoteConfigSubscription);
                                        MyApplication.isRemoteSyncRunning = false;
                                    });
                        } catch (Exception ex) {
                            AppUtil.logException(ex);
                            MyApplication.isRemoteSyncRunning = false;
                        }
                    });
        } else {
            Log.d(TAG, "handleServerSync: Not doing Remote sync:" + MyApplication.isRemoteSyncRunning);

        }
    }

    /**
     * Starts the service only when AppUtil.canStartService allows it. A rejected startService call
     * is logged instead of propagating to the caller.
     */
    public static void startServerDataSync(Context context) {
        try {
            Log.d(TAG, "startServerDataSync: ");
            if(AppUtil.canStartService(context)){
                Intent intent = new Intent(context, RemoteDataSyncService.class);
                intent.setAction(REMOTE_DATA_SYNC);
                context.startService(intent);
            }
        }catch (Exception e){
            AppUtil.logException(e);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "onHandleIntent: ");
        if (intent != null) {
            final String action = intent.getAction();
            if (REMOTE_DATA_SYNC.equals(action)) {
                try {
                    handleServerSync();
                } catch (Exception e) {
                    AppUtil.logException(e);
                    // If handleServerSync throws before the listener is attached, listeners still
                    // get an error broadcast and the guard flag is released.
                    Intent intentSync = new Intent(REMOTE_DATA_SYNC_BROADCAST_ACTION);
                    intentSync.putExtra("isError", true);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intentSync);
                    MyApplication.isRemoteSyncRunning = false;
                }
            }
        }
    }


}
