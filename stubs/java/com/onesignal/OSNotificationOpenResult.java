package com.onesignal;

/**
 * Stand-in for OneSignal 3.x's OSNotificationOpenResult (not served here): the opened
 * notification, as the public field the real class has.
 */
public class OSNotificationOpenResult {
    public OSNotification notification;
}
