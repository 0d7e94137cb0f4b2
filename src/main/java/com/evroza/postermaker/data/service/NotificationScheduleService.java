/*
 * Runs today's event-notification scheduling on the IntentService worker thread. Callers use
 * startNotificationScheduleService, which sends an intent with a private action. onHandleIntent
 * acts only on that action and delegates to ScheduleUtil.scheduleTodayNotification. Exceptions are
 * logged on both sides, so neither a failed start nor a failed scheduling pass crashes the caller
 * or the service.
 */
package com.evroza.postermaker.data.service;

import io.reactivex.rxjava3.disposables.Disposable;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.evroza.postermaker.util.AppUtil;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class NotificationScheduleService extends IntentService {
    /**
     * Kept private, so the static starter is the only code here that builds an intent this service
     * acts on.
     */
    private static final String NOTIFICATION_SCHEDULE = "com.evroza.postermaker.data.service.action.NOTIFICATION_SCHEDULE";
    public static final String NOTIFICATION_SCHEDULE_BROADCAST_ACTION = "com.evroza.postermaker.data.service.action.NOTIFICATION_SCHEDULE_BROADCAST_ACTION";

    Disposable stickerSubscription;

    public NotificationScheduleService() {
        super("NotificationScheduleService");
    }

    /**
     * Schedules today's event notifications in the background thread.
     */
    private void handleStickerSync() {
        try {
            // A new ScheduleUtil is made per run, so its one-shot alarm request codes start again
            // at 2 each time.
            new ScheduleUtil(this).scheduleTodayNotification();
        }catch (Exception e){
            AppUtil.logException(e);
        }
    }

    public static void startNotificationScheduleService(Context context) {
        try {
            Intent intent = new Intent(context, NotificationScheduleService.class);
            intent.setAction(NOTIFICATION_SCHEDULE);
            // startService can throw IllegalStateException when the app is in the background on
            // Android 8 and later; it is caught and logged here.
            context.startService(intent);
        }catch (Exception e){
            AppUtil.logException(e);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (NOTIFICATION_SCHEDULE.equals(action)) {
                    handleStickerSync();
            }
        }
    }


}
