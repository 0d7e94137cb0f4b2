/*
 * Downloads font data through AppServerDataHandler.getFontData on an IntentService worker thread
 * and tells local listeners when it is done. startFontSync queues an intent with the private
 * FONT_SYNC action, onHandleIntent dispatches only that action to handleFontSync, and each
 * callback sends FONT_SYNC_BROADCAST_ACTION. MyApplication.isFontSyncRunning is true for the span
 * of the getFontData call.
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

public class FontSyncService extends IntentService {

    private static final String FONT_SYNC = "com.aristoz.generalappnew.data.service.action.FONT_SYNC";
    public static final String FONT_SYNC_BROADCAST_ACTION = "com.aristoz.generalappnew.data.service.action.FONT_SYNC_BROADCAST_ACTION";

    public FontSyncService() {
        super("FontEffectSyncService");
    }

    /**
     * The method itself resets isFontSyncRunning right after getFontData returns; neither callback
     * changes it.
     */
    private void handleFontSync() {
        MyApplication.isFontSyncRunning = true;
        AppServerDataHandler.getInstance(this).getFontData(new AppServerDataHandler.AppDataCallback() {
            @Override
            public void onFetchAppDataSuccess() {
                Intent intent = new Intent(FONT_SYNC_BROADCAST_ACTION);
                LocalBroadcastManager.getInstance(FontSyncService.this).sendBroadcast(intent);
            }

            @Override
            public void onFetchAppDataFailed(AppErrors errors) {
                // Failure is signalled by the "error" extra carrying the AppErrors, while the
                // success broadcast has no extras.
                Intent intent = new Intent(FONT_SYNC_BROADCAST_ACTION).putExtra("error", errors);
                LocalBroadcastManager.getInstance(FontSyncService.this).sendBroadcast(intent);
            }
        });
        MyApplication.isFontSyncRunning = false;
    }

    public static void startFontSync(Context context) {
        try {
            // Starting is skipped when AppUtil.canStartService returns false, and exceptions from
            // startService are logged through AppUtil.logException and swallowed.
            if (AppUtil.canStartService(context)) {
                Intent intent = new Intent(context, FontSyncService.class);
                intent.setAction(FONT_SYNC);
                context.startService(intent);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (FONT_SYNC.equals(action)) {
                handleFontSync();
            }
        }
    }
}
