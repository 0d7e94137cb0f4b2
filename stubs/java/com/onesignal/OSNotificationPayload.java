package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for OneSignal 3.x's OSNotificationPayload (not served here): the custom key/value
 * data sent with the notification, as the public field the real class has.
 */
public class OSNotificationPayload {
    public JSONObject additionalData;
}
