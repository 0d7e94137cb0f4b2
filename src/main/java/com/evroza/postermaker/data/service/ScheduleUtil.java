/*
 * Manages the app's event notifications with AlarmManager. scheduleNotifications sets a daily
 * repeating alarm with request code 1 at about 5:00 that wakes NotificationAlarmReceiver with no
 * type, and the receiver then enqueues NotificationScheduleWorker. scheduleTodayNotification walks
 * the cached event data and, for each schedule entry due today at a later time, sets a one-shot
 * "daily" alarm carrying an EventNotificationData. When that alarm fires, the receiver calls
 * showNotification. The remote "schedule_enabled" flag is checked both when scheduling and when
 * showing, and cancelNotifications removes the repeating alarm when the flag is off.
 */
package com.evroza.postermaker.data.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.EventData;
import com.evroza.postermaker.data.model.EventItem;
import com.evroza.postermaker.data.model.EventNotificationData;
import com.evroza.postermaker.data.model.EventSchedule;
import com.evroza.postermaker.data.model.NotifData;
import com.evroza.postermaker.ui.view.Startup.StartupActivity;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Collection;

import org.apache.commons.lang3.StringUtils;

public class ScheduleUtil {
    private static final String TAG = "ScheduleUtil";

    /**
     * The same id is used to create the channel and to build each notification; on Android 8 and
     * later the two must match or the notification is not shown.
     */
    private static final String NOTIFICATION_CHANNEL = "notification";

    Context context;
    static final String TOPIC_TIPS = "topic_tips";
    /**
     * Request-code counter for one-shot alarms. It starts at 1 (the daily alarm's code) for each
     * instance, so every new ScheduleUtil reuses codes 2, 3, and so on. With FLAG_UPDATE_CURRENT, a
     * reused code with the same target replaces the earlier pending alarm.
     */
    int todayScheduleId = 1;
    public ScheduleUtil(Context context) {
        this.context = context;
    }

    /**
     * Creating a channel whose id already exists does not make a second one, so calling this
     * before every notification is harmless.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.channel_name);
            String description = context.getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = null;
            channel = new NotificationChannel(NOTIFICATION_CHANNEL, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void cancelNotifications() {
        Log.d("Alarm", "cancelNotifications: ");
        try {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // PendingIntent matching ignores extras, so this intent, with the same receiver and
            // request code 1, matches the repeating alarm. The one-shot alarms use codes from 2
            // up, so they are left untouched.
            Intent intent = new Intent(context, NotificationAlarmReceiver.class);
            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // FLAG_IMMUTABLE exists only from API 23, hence the version split; the flags must
                // match those used when scheduling.
                pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            am.cancel(pendingIntent);
            PreferenceManager preferenceManager = new PreferenceManager(context);
            preferenceManager.setNotificationScheduled(false);
        }catch (Exception e){
            AppUtil.logException(e);
        }
    }

    public void scheduleNotifications(){
        AppUtil.addFirebaseLog(TAG, "scheduleNotifications: ");
        try {
            if (AppUtil.getRemoteBooleanValue(context, "schedule_enabled")) {
                PreferenceManager preferenceManager = new PreferenceManager(context);
                AppUtil.addFirebaseLog(TAG, "scheduleNotifications: Scheduling Notifications");
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(context, NotificationAlarmReceiver.class);
                PendingIntent pendingIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // Set the alarm to repeat daily from 5:00 a.m.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Only the hour and minute change: the date is today and the seconds and
                // milliseconds stay as they were. Called at 14:30:45, the first trigger is
                // 05:00:45 today, which is already past, so AlarmManager fires it at once and then
                // about every 24 hours.
                calendar.set(Calendar.HOUR_OF_DAY, 5);
                calendar.set(Calendar.MINUTE, 00);
                // On API 19 and later setRepeating is inexact, so the system may shift each
                // delivery.
                am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

                AppUtil.addFirebaseLog(TAG, "scheduleNotifications: Scheduled");
                preferenceManager.setNotificationScheduled(true);
            } else {
                cancelNotifications();
                AppUtil.addFirebaseLog(TAG, "scheduleNotifications: Not Scheduled, Cancelled");
            }
        }catch (Exception e){
            AppUtil.logException(e);
        }
    }

    /**
     * Always returns false; callers learn nothing from the result. Each event that has
     * notifications enabled and a date of today or later is checked against its own schedules, or
     * against the common schedule when it has none.
     */
    public boolean scheduleTodayNotification() {
        Log.d(TAG, "scheduleTodayNotification: " + Thread.currentThread());
        AppUtil.addFirebaseLog(TAG, "scheduleTodayNotification: ");
        try {
            AppServerDataHandler appServerDataHandler = AppServerDataHandler.getInstance(context);
            EventData data = appServerDataHandler.getEventData();
            // Null or empty event data schedules nothing.
            if (data != null && data.getEvents() != null && data.getEvents().size() > 0) {
                LocalDate today = LocalDate.now();
                for (EventItem event : data.getEvents()) {
                    if (!event.isDisableNotif() && !event.getDate().isBefore(today)) {
                        Collection<EventSchedule> schedules = (event.getSchedule() != null && event.getSchedule().size() > 0) ? event.getSchedule() : data.getCommonSchedule();
                        for (EventSchedule scheduleItem : schedules) {
                            // A schedule's date is a number of days before the event. For an event
                            // on the 10th, an entry with date 2 matches only when today is the
                            // 8th.
                            LocalDate eventDate = event.getDate().minusDays(scheduleItem.getDate());
                            if (eventDate.isEqual(today)) {
                                Calendar calendar = Calendar.getInstance();
                                // calendar starts at the current instant, so today's date and the
                                // current seconds stay. Run at 09:15:30, an entry for 18:00
                                // becomes 18:00:30 today.
                                calendar.set(Calendar.HOUR_OF_DAY, scheduleItem.getHour());
                                calendar.set(Calendar.MINUTE, scheduleItem.getMinutes());
                                Calendar cal = Calendar.getInstance();
                                long diff = calendar.getTimeInMillis() - cal.getTimeInMillis();
                                // Only times still ahead are scheduled. Run at 09:15:30, an entry
                                // for 09:15 gives a diff of zero or less and is skipped, and
                                // earlier entries are dropped rather than moved to tomorrow.
                                if (diff > 0) {
                                    AppUtil.addFirebaseLog(TAG, "scheduleTodayNotification: Schedule for " + event.getName() + "," + diff);
                                    EventNotificationData notificationData = new EventNotificationData();
                                    notificationData.setTitle(getNotificationTitle(scheduleItem.getNotifData(), event.getName()));
                                    notificationData.setContent(getNotificationContent(scheduleItem.getNotifData(), event.getName()));
                                    notificationData.setImageUrl(getNotificationImage(data.getImageBase(), scheduleItem.getNotifData()));
                                    // Pre-increment, so the first alarm from this instance uses
                                    // request code 2.
                                    scheduleTodayNotification(++todayScheduleId, calendar, notificationData);
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            AppUtil.logException(e);
        }

        return false;
    }


    /**
     * Shows nothing when the remote flag has been switched off since the alarm was set. Tapping
     * the notification opens StartupActivity in a fresh task.
     */
    public void showNotification(EventNotificationData eventNotificationData) {
        try {
            AppUtil.addFirebaseLog(TAG, "showNotification: ");
            PreferenceManager preferenceManager = new PreferenceManager(context);

            if(AppUtil.getRemoteBooleanValue(context,"schedule_enabled")) {
                createNotificationChannel();

                Intent intent1 = new Intent(context, StartupActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // Start in a new task, clearing any existing one.
                PendingIntent pendingIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A sequence number is used as the request code, so each notification gets its
                    // own PendingIntent instead of FLAG_UPDATE_CURRENT overwriting a shared one.
                    pendingIntent = PendingIntent.getActivity(context, preferenceManager.getNextSequenceNumber(), intent1, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(context, preferenceManager.getNextSequenceNumber(), intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                Notification notification = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
                        .setSmallIcon(R.drawable.ic_bell_white)
                        .setContentTitle(eventNotificationData.getTitle())
                        .setContentText(eventNotificationData.getContent())
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true).build();
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                // The id comes from a separate getNextSequenceNumber call. When sequence numbers
                // differ, a new notification does not replace an earlier one still on screen.
                notificationManager.notify(preferenceManager.getNextSequenceNumber(), notification);
                AppUtil.addFirebaseLog(TAG, "showNotification: Displayed");
            }
        }catch (Exception e){
            AppUtil.addFirebaseLog(TAG, "showNotification: Failed");
            AppUtil.logException(e);
        }
    }

    /**
     * Sets a one-shot RTC_WAKEUP alarm that wakes the device. Reusing a request code with the same
     * receiver replaces the earlier alarm and its extras, because of FLAG_UPDATE_CURRENT. On API
     * 19 and later set is inexact, so delivery may come somewhat after the time given.
     */
    public void scheduleTodayNotification(int todayScheduleId, Calendar calendar, EventNotificationData eventNotificationData){
        try {

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, NotificationAlarmReceiver.class);
            // The "daily" type is what sends this alarm to showNotification in the receiver rather
            // than to the schedule worker.
            intent.putExtra("type", "daily");
            // Passed as a Serializable extra; the receiver casts it back with
            // getSerializableExtra.
            intent.putExtra("data", eventNotificationData);
            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getBroadcast(context, todayScheduleId, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, todayScheduleId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            AppUtil.addFirebaseLog(TAG, "scheduleTodayNotification: Scheduled");
        }catch (Exception e){
            AppUtil.logException(e);
        }
    }


    /**
     * Returns "" when there is no title. The text "eventname" is replaced by the event name.
     * The name is inserted literally, so $ and \ in it are kept as they are.
     */
    private String getNotificationTitle(NotifData notifData, String name) {
        String title = "";
        if (notifData != null) {
            if (StringUtils.isNotEmpty(notifData.getTitle()))
                title = notifData.getTitle();
        }
        if (title.contains("eventname")) {
            // replace changes every occurrence, so a template with "eventname" twice gets the name
            // in both places.
            title = title.replace("eventname", name);
        }
        return title;
    }

    /**
     * Same rules as the title: "" when absent, and "eventname" replaced literally by the name.
     */
    private String getNotificationContent(NotifData notifData, String name) {
        String content = "";
        if (notifData != null) {
            if (StringUtils.isNotEmpty(notifData.getContent()))
                content = notifData.getContent();
        }
        if (content.contains("eventname")) {
            content = content.replace("eventname", name);
        }
        return content;
    }

    /**
     * A full image URL wins. Otherwise the image part is appended to the base, so a base "B/" and
     * part "x.png" give "B/x.png". With neither set, or with no notif data, the result is "".
     */
    private String getNotificationImage(String imageBase, NotifData notifData) {
        String imageUrl = "";
        if (notifData != null) {
            if (StringUtils.isNotEmpty(notifData.getImageUrl()))
                imageUrl = notifData.getImageUrl();
            else if (StringUtils.isNotEmpty(notifData.getImagePart()))
                imageUrl = imageBase + notifData.getImagePart();
        }
        return imageUrl;
    }
}
