package com.onesignal;

import android.content.Context;

/**
 * Stand-in for OneSignal's SDK 3.x (com.onesignal:OneSignal, not served here), with only the
 * members the app uses: the two handler interfaces MyNotificationOpenedHandler implements and the
 * start-up builder MyApplication registers it with. There is no push service: init hands the
 * handlers to nothing, so nothing calls them on its own; a test may call a handler with a result
 * it builds.
 */
public class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            return this;
        }

        public void init() {
        }
    }
}
