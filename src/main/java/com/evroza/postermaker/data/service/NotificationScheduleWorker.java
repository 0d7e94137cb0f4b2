package com.evroza.postermaker.data.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evroza.postermaker.util.AppUtil;

/**
 * Enqueued by NotificationAlarmReceiver on the repeating daily alarm: schedules today's event
 * notifications, the work NotificationScheduleService does, on WorkManager's thread.
 */
public class NotificationScheduleWorker extends Worker {

    public NotificationScheduleWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // As in the service, a failure is logged and the run ends; the next daily alarm tries again.
        try {
            new ScheduleUtil(getApplicationContext()).scheduleTodayNotification();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return Result.success();
    }
}
