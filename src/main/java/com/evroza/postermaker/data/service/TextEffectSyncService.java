/*
 * Fetches text effect data through AppServerDataHandler.getTextEffectData on an IntentService
 * worker thread and reports back with a local broadcast. startTextEffectSync queues an intent with
 * the private TEXT_EFFECT_SYNC action, onHandleIntent accepts only that action, and
 * handleTextEffectSync runs the fetch. Both callbacks send TEXT_EFFECT_SYNC_BROADCAST_ACTION, the
 * failure one with an "error" extra holding the AppErrors. MyApplication.isTextEffectSyncRunning
 * is set around the fetch call.
 */
package com.evroza.postermaker.data.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.AppErrors;
import com.evroza.postermaker.util.AppUtil;

public class TextEffectSyncService extends IntentService {

    private static final String TEXT_EFFECT_SYNC = "com.aristoz.generalappnew.data.service.action.TEXT_EFFECT_SYNC";
    public static final String TEXT_EFFECT_SYNC_BROADCAST_ACTION = "com.aristoz.generalappnew.data.service.action.TEXT_EFFECT_SYNC_BROADCAST_ACTION";

    public TextEffectSyncService() {
        super("TextEffectSyncService");
    }

    /**
     * isTextEffectSyncRunning goes true before getTextEffectData is called and back to false once
     * that call returns, not from inside the callbacks.
     */
    private void handleTextEffectSync() {
        MyApplication.isTextEffectSyncRunning = true;
        AppServerDataHandler.getInstance(this).getTextEffectData(new AppServerDataHandler.AppDataCallback() {
            @Override
            public void onFetchAppDataSuccess() {
                Intent intent = new Intent(TEXT_EFFECT_SYNC_BROADCAST_ACTION);
                LocalBroadcastManager.getInstance(TextEffectSyncService.this).sendBroadcast(intent);
            }

            @Override
            public void onFetchAppDataFailed(AppErrors errors) {
                Intent intent = new Intent(TEXT_EFFECT_SYNC_BROADCAST_ACTION).putExtra("error", errors);
                LocalBroadcastManager.getInstance(TextEffectSyncService.this).sendBroadcast(intent);
            }
        });
        MyApplication.isTextEffectSyncRunning = false;
    }

    public static void startTextEffectSync(Context context) {
        try {
            // When AppUtil.canStartService returns false no intent is sent, and any exception from
            // starting is passed to AppUtil.logException.
            if (AppUtil.canStartService(context)) {
                Intent intent = new Intent(context, TextEffectSyncService.class);
                intent.setAction(TEXT_EFFECT_SYNC);
                context.startService(intent);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Null intents and intents with any other action are ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (TEXT_EFFECT_SYNC.equals(action)) {
                handleTextEffectSync();
            }
        }
    }
}
