/*
 * Fires a notification open through OneSignal.openNotification and checks that the handler
 * registered by the application sets isFromNotification and copies the payload's screen and
 * notificationId into MyApplication's static fields. Those statics are reset after each test so
 * later tests do not see them.
 */
package com.evroza.postermaker.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evroza.postermaker.MyApplication;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A OneSignal push opened: the app is marked as opened from a notification. */
@RunWith(RobolectricTestRunner.class)
public class MyNotificationOpenedHandlerTest {

    @After
    public void tearDown() {
        MyApplication.screen = null;
        MyApplication.notificationTrackId = null;
    }

    @Test
    public void anOpenedNotificationMarksTheAppWithItsScreenAndTrackId() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();   // started: its handler registered

        OneSignal.openNotification(new JSONObject().put("screen", "premium").put("notificationId", "n-7"));   // the user taps a push

        assertTrue(app.isFromNotification);
        assertEquals("premium", MyApplication.screen);
        assertEquals("n-7", MyApplication.notificationTrackId);
    }
}
