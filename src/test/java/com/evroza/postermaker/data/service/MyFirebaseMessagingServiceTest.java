/*
 * Tests of the push-message service and of the app's start from a tray notification, run under
 * Robolectric against the app set up by the TestApp rule. The helper at receive delivers a message
 * bundle to a freshly created service and returns the one notification it posted. Each message
 * test then checks that notification's texts and the intent it opens. The tray test instead starts
 * StartupActivity with a launch intent carrying the message's extras and checks what the app
 * records from them.
 */
package com.evroza.postermaker.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.ui.view.Startup.StartupActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Push messages: the app's own notification while it runs, and the start from FCM's tray notification. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Rule
    public final TestApp testApp = new TestApp();

    /**
     * notificationTrackId is static, so the value the tray test leaves there is cleared here and
     * cannot carry into a later test.
     */
    @After
    public void tearDown() {
        MyApplication.notificationTrackId = null;
    }

    /**
     * Creates the service through Robolectric's lifecycle and hands it the bundle as a
     * RemoteMessage. It reads the first notification posted and, for every message, checks two
     * things: that its channel exists and that its content intent is immutable.
     */
    private Notification receive(Bundle message) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager notifications = testApp.app.getSystemService(NotificationManager.class);
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertNotNull(notifications.getNotificationChannel(posted.getChannelId()));
        assertTrue(shadowOf(posted.contentIntent).isImmutable());   // Android 12+ refuses it otherwise
        return posted;
    }

    @Test
    public void aPushMessagePostsANotificationThatOpensTheApp() {
        Bundle message = new Bundle();
        // Keys prefixed gcm.n. are FCM's notification-payload keys; the next test uses bare keys,
        // which arrive as the message's data.
        message.putString("gcm.n.title", "New posters");
        message.putString("gcm.n.body", "Diwali templates are here");
        Notification posted = receive(message);

        assertEquals("New posters", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Diwali templates are here", posted.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(StartupActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void aDataMessageWithALinkPostsANotificationThatOpensTheLink() {
        Bundle message = new Bundle();
        message.putString("title", "Poster tips");
        message.putString("body", "Read the guide");
        // With a url in the data, the posted notification opens that link in a viewer rather than
        // the app.
        message.putString("url", "https://example.com/guide");
        Notification posted = receive(message);

        assertEquals("Poster tips", posted.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://example.com/guide"), open.getData());
    }

    @Test
    public void aPushOpenedFromTheTrayStartsTheAppWithItsExtras() {
        // FCM's own notification (the app in the background) opens the launcher with the message's data
        Intent launch = testApp.app.getPackageManager().getLaunchIntentForPackage(testApp.app.getPackageName())
                .putExtra("google.delivered_priority", "high").putExtra("category", "diwali").putExtra("trackId", "t-42");
        // Creating the activity alone must record the notification origin. Try-with-resources
        // closes the controller when the checks end.
        try (ActivityController<StartupActivity> start = Robolectric.buildActivity(StartupActivity.class, launch).create()) {
            assertTrue(testApp.app.isFromNotification);
            assertEquals("t-42", MyApplication.notificationTrackId);
        }
    }
}
