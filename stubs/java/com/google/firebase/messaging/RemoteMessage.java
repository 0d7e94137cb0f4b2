package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FCM's RemoteMessage (firebase-messaging, not served here). As in the real class it
 * is built from the message's Bundle: keys "gcm.n.title", "gcm.n.body" and "gcm.n.image" make the
 * notification part, the other keys are the data.
 */
public class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            if (!key.startsWith("gcm.")) {
                data.put(key, bundle.getString(key));
            }
        }
        if (bundle.containsKey("gcm.n.title") || bundle.containsKey("gcm.n.body")) {
            String image = bundle.getString("gcm.n.image");
            notification = new Notification(bundle.getString("gcm.n.title"), bundle.getString("gcm.n.body"),
                    image == null ? null : Uri.parse(image));
        }
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final Uri imageUrl;

        Notification(String title, String body, Uri imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }
    }
}
