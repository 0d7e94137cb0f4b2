package com.onesignal;

/**
 * Stand-in for OneSignal's SDK 3.x (com.onesignal:OneSignal, not served here), with only the two
 * handler interfaces MyNotificationOpenedHandler implements. There is no push service: nothing
 * calls a handler on its own; a test may call it with a result it builds.
 */
public class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }
}
