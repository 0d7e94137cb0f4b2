/*
 * Handles a OneSignal notification being opened by recording state in the application object for
 * later use. It marks the application as opened from a notification and, when the payload carries
 * extra data, copies its screen and notificationId values into static fields of MyApplication.
 */
package com.evroza.postermaker.util;

import android.content.Context;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.evroza.postermaker.MyApplication;

import org.json.JSONObject;

public class MyNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler, OneSignal.NotificationReceivedHandler {
    private Context context;

    /**
     * The context's application context must be a MyApplication, or the cast in notificationOpened
     * throws ClassCastException.
     */
    public MyNotificationOpenedHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        JSONObject data = result.notification.payload.additionalData;
        Context context = this.context;
        ((MyApplication) context.getApplicationContext()).isFromNotification = true;

        // Without data the flag is still set, but screen and notificationTrackId keep their earlier
        // values.
        if (data != null) {
            String screen = data.optString("screen", null);
            String notificationId = data.optString("notificationId", null);
            // A missing screen key becomes an empty string, but a missing notificationId stays
            // null.
            if (screen == null)
                screen = "";
            MyApplication.screen = screen;
            MyApplication.notificationTrackId = notificationId;
        }
    }

    @Override
    public void notificationReceived(OSNotification notification) {
        Context context = this.context;
    }
}
