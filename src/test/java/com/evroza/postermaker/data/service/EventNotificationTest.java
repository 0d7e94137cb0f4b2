package com.evroza.postermaker.data.service;

import static com.evroza.postermaker.TestApp.await;
import static com.evroza.postermaker.TestApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;

import java.time.LocalTime;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** Event notifications: the daily alarm's worker schedules today's events, whose alarms post them. */
@RunWith(RobolectricTestRunner.class)
public class EventNotificationTest {

    @Rule
    public final TestApp testApp = new TestApp(Map.of("schedule_enabled", "true"));

    @After
    public void tearDown() {
        WorkManagerImpl.setDelegate(null);
    }

    @Test
    public void aSyncedEventIsScheduledAndItsAlarmPostsItsText() throws InterruptedException {
        while (!LocalTime.now().isBefore(LocalTime.of(23, 58))) {
            Thread.sleep(1000);   // the event's 23:59 must be ahead today: the next day starts soon
        }
        MyApplication app = testApp.app;
        testApp.server.publish("event.json", "{\"imageBase\":\"{{base}}/images/events/\",\"events\":[{\"name\":\"Diwali\","
                + "\"date\":{{date:+0}},\"schedule\":[{\"date\":0,\"hour\":23,\"minutes\":59,"
                + "\"notifData\":{\"title\":\"Happy eventname\",\"content\":\"Make your eventname poster\"}}]}]}");
        // WorkManager as the app configures it, with its work run on the calling thread
        Configuration config = new Configuration.Builder().setDefaultProcessName(app.getPackageName())
                .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(Runnable::run), true));

        new ScheduleUtil(app).scheduleNotifications();   // as StartupTask does at the start
        ServerSyncService.startServerDataSync(app);   // the home's sync brings the events
        testApp.runStartedServices();
        await(() -> AppServerDataHandler.getInstance(app).getEventData().getEvents() != null);

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());   // the daily alarm: its worker schedules today's events
        idle();
        assertEquals(2, alarms.getScheduledAlarms().size());   // the event's beside the daily one
        ScheduledAlarm event = alarms.getScheduledAlarms().stream().filter(a -> a.interval == 0).findFirst().get();
        alarms.fireAlarm(event);
        idle();

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Happy Diwali", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Make your Diwali poster", posted.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notifications.getNotificationChannel(posted.getChannelId()));   // else not shown on Android 8+
    }
}
