/*
 * Fetches frame data via AppServerDataHandler.getFrameData on an IntentService worker thread and
 * announces the outcome with a local broadcast. startFrameSync sends an intent with the private
 * FRAME_SYNC action, onHandleIntent passes only that action to handleBgSync, and each callback
 * sends FRAME_SYNC_BROADCAST_ACTION. MyApplication.isFrameSyncRunning is set before the fetch and
 * cleared inside the callback, ahead of the broadcast.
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

public class FrameSyncService extends IntentService {

    private static final String FRAME_SYNC = "com.aristoz.generalappnew.data.service.action.FRAME_SYNC";
    public static final String FRAME_SYNC_BROADCAST_ACTION = "com.aristoz.generalappnew.data.service.action.FRAME_SYNC_BROADCAST_ACTION";

    public FrameSyncService() {
        super("BgSyncService");
    }

    private void handleBgSync() {
        MyApplication.isFrameSyncRunning = true;
        AppServerDataHandler.getInstance(this).getFrameData(new AppServerDataHandler.AppDataCallback() {
            @Override
            public void onFetchAppDataSuccess() {
                Intent intent = new Intent(FRAME_SYNC_BROADCAST_ACTION);
                // Clearing the flag before sending means receivers of the broadcast already see no
                // frame sync running.
                MyApplication.isFrameSyncRunning = false;
                LocalBroadcastManager.getInstance(FrameSyncService.this).sendBroadcast(intent);
            }

            @Override
            public void onFetchAppDataFailed(AppErrors errors) {
                // The AppErrors goes under the "error" key, and its presence is what separates
                // failure from success for receivers.
                Intent intent = new Intent(FRAME_SYNC_BROADCAST_ACTION).putExtra("error", errors);
                MyApplication.isFrameSyncRunning = false;
                LocalBroadcastManager.getInstance(FrameSyncService.this).sendBroadcast(intent);
            }
        });
    }

    public static void startFrameSync(Context context) {
        try {
            // A false result from AppUtil.canStartService skips the start, and exceptions are
            // logged through AppUtil.logException rather than rethrown.
            if (AppUtil.canStartService(context)) {
                Intent intent = new Intent(context, FrameSyncService.class);
                intent.setAction(FRAME_SYNC);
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
            if (FRAME_SYNC.equals(action)) {
                handleBgSync();
            }
        }
    }
}
