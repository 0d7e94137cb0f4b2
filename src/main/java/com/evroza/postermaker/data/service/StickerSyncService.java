/*
 * Runs a sticker data sync. startStickerSync starts the service with a private action when
 * AppUtil.canStartService allows it, and onHandleIntent passes that action to handleStickerSync.
 * The sync calls AppServerDataHandler.getNeededData on the RxJava io scheduler with a callback.
 * Each of its three outcomes clears MyApplication.isStickerSyncRunning and sends the same
 * STICKER_SYNC_BROADCAST_ACTION with no extras, so receivers cannot tell success, no change and
 * failure apart from the broadcast alone.
 */
package com.evroza.postermaker.data.service;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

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
public class StickerSyncService extends IntentService {

    /**
     * Private action checked in onHandleIntent; intents with any other action are ignored.
     */
    private static final String STICKER_SYNC = "com.evroza.postermaker.data.service.action.STICKER_SYNC";

    public static final String STICKER_SYNC_BROADCAST_ACTION = "com.evroza.postermaker.data.service.action.STICKER_SYNC_BROADCAST_ACTION";
    /**
     * Package-private handle of the pending fetch, disposed by its own success and error handlers.
     */
    Disposable stickerSubscription;


    public StickerSyncService() {
        super("StickerSyncService");
    }



    /**
     * Runs on the IntentService worker thread; a null intent is skipped.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (STICKER_SYNC.equals(action)) {
                handleStickerSync();
            }
        }
    }

    /**
     * Starts this service to sync the sticker data.
     *
     * @see IntentService
     */
    public static void startStickerSync(Context context) {
        try {
            // Unlike the server sync, no running flag is checked here, so each call that passes
            // canStartService queues another intent.
            if (AppUtil.canStartService(context)) {
                Intent intent = new Intent(context, StickerSyncService.class);
                intent.setAction(STICKER_SYNC);

                context.startService(intent);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }



    /**
     * Fetches the needed data and broadcasts locally when done.
     */
    private void handleStickerSync() {

        try {
            AppServerDataHandler.AppDataNewCallback appDataNewCallback = new AppServerDataHandler.AppDataNewCallback() {
                @Override
                public void onFetchAppDataSuccess() {
                    Intent intent = new Intent(STICKER_SYNC_BROADCAST_ACTION);
                    MyApplication.isStickerSyncRunning = false;
                    LocalBroadcastManager.getInstance(StickerSyncService.this).sendBroadcast(intent);
                }

                @Override
                public void onFetchAppDataNoChange() {
                    Intent intent = new Intent(STICKER_SYNC_BROADCAST_ACTION);
                    MyApplication.isStickerSyncRunning = false;
                    LocalBroadcastManager.getInstance(StickerSyncService.this).sendBroadcast(intent);
                }

                @Override
                public void onFetchAppDataFailed(AppErrors error) {
                    Intent intent = new Intent(STICKER_SYNC_BROADCAST_ACTION);
                    MyApplication.isStickerSyncRunning = false;
                    LocalBroadcastManager.getInstance(StickerSyncService.this).sendBroadcast(intent);
                }
            };
            // The fetch is deferred to subscription time and runs on an io thread. Any exception
            // it throws reaches the error handler, not the catch below.
            stickerSubscription = Single.defer(() -> Single.just(AppServerDataHandler.getInstance(this).getNeededData(appDataNewCallback)))
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        AppUtil.disposeSubscription(stickerSubscription);
                    }, error -> {
                        AppUtil.disposeSubscription(stickerSubscription);
                    });
        } catch (Exception exception) {
            // Only failures while building the callback or subscribing are caught here, since the
            // fetch itself runs later on another thread.
            AppUtil.logException(exception);
        }
    }

}
