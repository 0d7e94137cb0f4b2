/*
 * Fetches translation data with AppServerDataHandler.getTranslation on an IntentService worker
 * thread and notifies local listeners of the result. startStickerSync sends an intent with the
 * private STICKER_SYNC action, onHandleIntent forwards only that action to handleStickerSync, and
 * each callback broadcasts STICKER_SYNC_BROADCAST_ACTION, adding an "error" extra on failure.
 * MyApplication.isTranslationSyncRunning is set true before the getTranslation call and false
 * after it returns.
 */
package com.evroza.postermaker.data.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.AppErrors;
import com.evroza.postermaker.util.AppUtil;

public class TranslationSyncService extends IntentService {

    private static final String STICKER_SYNC = "com.aristoz.generalappnew.data.service.action.TRANSLATION_SYNC";
    /**
     * Public so receivers can register for it with LocalBroadcastManager; the service action above
     * stays private because within this class only startStickerSync builds that intent.
     */
    public static final String STICKER_SYNC_BROADCAST_ACTION = "com.aristoz.generalappnew.data.service.action.TRANSLATION_SYNC_BROADCAST_ACTION";

    public TranslationSyncService() {
        super("TranslationSyncService");
    }

    private void handleStickerSync() {
        MyApplication.isTranslationSyncRunning = true;
        AppServerDataHandler.getInstance(this).getTranslation(new AppServerDataHandler.AppDataCallback() {
            @Override
            public void onFetchAppDataSuccess() {
                Intent intent = new Intent(STICKER_SYNC_BROADCAST_ACTION);
                LocalBroadcastManager.getInstance(TranslationSyncService.this).sendBroadcast(intent);
            }

            @Override
            public void onFetchAppDataFailed(AppErrors errors) {
                Intent intent = new Intent(STICKER_SYNC_BROADCAST_ACTION).putExtra("error", errors);
                LocalBroadcastManager.getInstance(TranslationSyncService.this).sendBroadcast(intent);
            }
        });
        MyApplication.isTranslationSyncRunning = false;
    }

    public static void startStickerSync(Context context) {
        try {
            if (AppUtil.canStartService(context)) {
                Intent intent = new Intent(context, TranslationSyncService.class);
                intent.setAction(STICKER_SYNC);
                context.startService(intent);
            }
        } catch (Exception e) {
            // Start failures, including any thrown by startService, are recorded in Crashlytics
            // and not rethrown.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService hands queued intents to this method one at a time on its worker thread, so
        // repeated start calls make their getTranslation calls in sequence.
        if (intent != null) {
            final String action = intent.getAction();
            if (STICKER_SYNC.equals(action)) {
                handleStickerSync();
            }
        }
    }
}
