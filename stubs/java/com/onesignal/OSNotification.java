package com.onesignal;

/**
 * Stand-in for OneSignal 3.x's OSNotification (not served here): its payload, as the public
 * field the real class has.
 */
public class OSNotification {
    public OSNotificationPayload payload;
}
