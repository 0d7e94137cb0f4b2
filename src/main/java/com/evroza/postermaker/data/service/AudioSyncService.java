/*
 * Runs the audio data fetch on an IntentService worker thread and reports the outcome through a
 * local broadcast. startStickerSync queues an intent tagged with the private STICKER_SYNC action,
 * onHandleIntent accepts only that action, and handleStickerSync calls
 * AppServerDataHandler.getAudioData. Both callbacks send STICKER_SYNC_BROADCAST_ACTION, so
 * listeners tell success from failure by whether an "error" extra is present. The shared
 * MyApplication.isAudioSyncRunning flag is set around the getAudioData call.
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

public class AudioSyncService extends IntentService {

    private static final String STICKER_SYNC = "com.aristoz.generalappnew.data.service.action.AUDIO_SYNC";
    public static final String STICKER_SYNC_BROADCAST_ACTION = "com.aristoz.generalappnew.data.service.action.AUDIO_SYNC_BROADCAST_ACTION";

    public AudioSyncService() {
        super("AudioSyncService");
    }

    /**
     * The flag is set before the fetch and cleared as soon as getAudioData returns; the callbacks
     * never touch it.
     */
    private void handleStickerSync() {
        MyApplication.isAudioSyncRunning = true;
        AppServerDataHandler.getInstance(this).getAudioData(new AppServerDataHandler.AppDataCallback() {
            @Override
            public void onFetchAppDataSuccess() {
                Intent intent = new Intent(STICKER_SYNC_BROADCAST_ACTION);
                LocalBroadcastManager.getInstance(AudioSyncService.this).sendBroadcast(intent);
            }

            @Override
            public void onFetchAppDataFailed(AppErrors errors) {
                // The AppErrors travels under the "error" key, while the success intent carries no
                // extras.
                Intent intent = new Intent(STICKER_SYNC_BROADCAST_ACTION).putExtra("error", errors);
                LocalBroadcastManager.getInstance(AudioSyncService.this).sendBroadcast(intent);
            }
        });
        MyApplication.isAudioSyncRunning = false;
    }

    public static void startStickerSync(Context context) {
        try {
            // Nothing is queued when AppUtil.canStartService returns false, and any exception from
            // starting is recorded in Crashlytics instead of reaching the caller.
            if (AppUtil.canStartService(context)) {
                Intent intent = new Intent(context, AudioSyncService.class);
                intent.setAction(STICKER_SYNC);
                context.startService(intent);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (STICKER_SYNC.equals(action)) {
                handleStickerSync();
            }
        }
    }
}
