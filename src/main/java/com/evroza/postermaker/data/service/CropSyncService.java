/*
 * Fetches crop data via AppServerDataHandler.getCropData in the background and reports the result
 * with a local broadcast on CROP_SYNC_BROADCAST_ACTION. startFrameSync sends an intent with the
 * private CROP_SYNC action, and onHandleIntent runs handleBgSync only for that action, on the
 * IntentService worker thread. MyApplication.isCropSyncRunning is set true before the fetch and
 * set false in each callback before its broadcast is sent.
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

public class CropSyncService extends IntentService {

    private static final String CROP_SYNC = "com.aristoz.generalappnew.data.service.action.CROP_SYNC";
    public static final String CROP_SYNC_BROADCAST_ACTION = "com.aristoz.generalappnew.data.service.action.CROP_SYNC_BROADCAST_ACTION";

    public CropSyncService() {
        // The string given to super names the IntentService worker thread.
        super("BgSyncService");
    }

    private void handleBgSync() {
        MyApplication.isCropSyncRunning = true;
        AppServerDataHandler.getInstance(this).getCropData(new AppServerDataHandler.AppDataCallback() {
            @Override
            public void onFetchAppDataSuccess() {
                Intent intent = new Intent(CROP_SYNC_BROADCAST_ACTION);
                MyApplication.isCropSyncRunning = false;
                LocalBroadcastManager.getInstance(CropSyncService.this).sendBroadcast(intent);
            }

            @Override
            public void onFetchAppDataFailed(AppErrors errors) {
                // An "error" extra holding the AppErrors marks a failed sync; the success intent
                // carries none.
                Intent intent = new Intent(CROP_SYNC_BROADCAST_ACTION).putExtra("error", errors);
                MyApplication.isCropSyncRunning = false;
                LocalBroadcastManager.getInstance(CropSyncService.this).sendBroadcast(intent);
            }
        });
    }

    public static void startFrameSync(Context context) {
        try {
            // Nothing is queued when AppUtil.canStartService returns false, and any exception from
            // startService goes to AppUtil.logException instead of the caller.
            if (AppUtil.canStartService(context)) {
                Intent intent = new Intent(context, CropSyncService.class);
                intent.setAction(CROP_SYNC);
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
            if (CROP_SYNC.equals(action)) {
                handleBgSync();
            }
        }
    }
}
