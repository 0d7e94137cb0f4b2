/*
 * Fetches background data through AppServerDataHandler.getBgData on an IntentService worker thread
 * and announces completion with a local broadcast. startStickerSync queues an intent with the
 * private BG_SYNC action, onHandleIntent ignores null intents and other actions, and handleBgSync
 * does the fetch. MyApplication.isBgSyncRunning is raised before the fetch and lowered inside
 * whichever callback fires.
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

public class BgSyncService extends IntentService {

    private static final String BG_SYNC = "com.aristoz.generalappnew.data.service.action.BG_SYNC";
    public static final String BG_SYNC_BROADCAST_ACTION = "com.aristoz.generalappnew.data.service.action.BG_SYNC_BROADCAST_ACTION";

    public BgSyncService() {
        super("BgSyncService");
    }

    private void handleBgSync() {
        MyApplication.isBgSyncRunning = true;
        AppServerDataHandler.getInstance(this).getBgData(new AppServerDataHandler.AppDataCallback() {
            @Override
            public void onFetchAppDataSuccess() {
                Intent intent = new Intent(BG_SYNC_BROADCAST_ACTION);
                // The flag is cleared before the broadcast goes out, so a receiver reacting to it
                // already sees no background sync running.
                MyApplication.isBgSyncRunning = false;
                LocalBroadcastManager.getInstance(BgSyncService.this).sendBroadcast(intent);
            }

            @Override
            public void onFetchAppDataFailed(AppErrors errors) {
                // On failure the AppErrors is attached as the "error" extra; success sends the
                // same action with no extra, which is how receivers distinguish the two.
                Intent intent = new Intent(BG_SYNC_BROADCAST_ACTION).putExtra("error", errors);
                MyApplication.isBgSyncRunning = false;
                LocalBroadcastManager.getInstance(BgSyncService.this).sendBroadcast(intent);
            }
        });
    }

    public static void startStickerSync(Context context) {
        try {
            // The start is skipped when AppUtil.canStartService returns false, and exceptions from
            // startService go to AppUtil.logException without being rethrown.
            if (AppUtil.canStartService(context)) {
                Intent intent = new Intent(context, BgSyncService.class);
                intent.setAction(BG_SYNC);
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
            if (BG_SYNC.equals(action)) {
                handleBgSync();
            }
        }
    }
}
