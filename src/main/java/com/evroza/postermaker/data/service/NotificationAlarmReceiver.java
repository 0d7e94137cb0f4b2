/*
 * Receives alarm broadcasts and routes them by the "type" extra. A "daily" alarm carrying
 * serialized EventNotificationData is shown right away through ScheduleUtil.showNotification. Any
 * other broadcast, such as the repeating 5:00 alarm, which has no type, enqueues a one-time
 * NotificationScheduleWorker when the remote "schedule_enabled" flag is on. Failures in either
 * branch are caught and logged.
 */
package com.evroza.postermaker.data.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.evroza.postermaker.data.model.EventNotificationData;
import com.evroza.postermaker.util.AppUtil;

import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;

public class NotificationAlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "NotifAlarmReceiver";

    Calendar scheduledTimeDebug = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        AppUtil.addFirebaseLog(TAG,  "onReceive: " + ((intent != null) ?intent.getStringExtra("type"):""));
        try {
            // StringUtils.equals is null-safe, so a missing or null "type" goes to the else branch
            // and never fails here.
            if (intent != null && StringUtils.equals(intent.getStringExtra("type"), "daily")) {
                // A "daily" intent without a "data" extra is dropped without showing anything.
                if (intent.hasExtra("data")) {
                    EventNotificationData data = (EventNotificationData) intent.getSerializableExtra("data");
                    ScheduleUtil scheduleUtil = new ScheduleUtil(context);
                    scheduleUtil.showNotification(data);
                }
            } else {
                try {
                    if (AppUtil.getRemoteBooleanValue(context, "schedule_enabled")) {
                        // The worker runs on WorkManager's own thread, outside the short time a
                        // receiver is given for onReceive.
                        WorkRequest myWork = new OneTimeWorkRequest.Builder(NotificationScheduleWorker.class).build();
                        WorkManager.getInstance(context).enqueue(myWork);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            AppUtil.logException(e);
        }
    }
}
