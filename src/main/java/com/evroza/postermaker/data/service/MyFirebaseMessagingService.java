/*
 * Receives Firebase Cloud Messaging pushes and turns them into system notifications.
 * onMessageReceived sends a message that has a notification payload to sendNotification, whose tap
 * opens StartupActivity. A data-only message with url, title and body keys goes to
 * sendExternalNotification, whose tap opens the url through ACTION_VIEW. Both methods post on
 * channel id "1234" and create that channel first on Android O and later. Exceptions from routing
 * or posting are handed to AppUtil.logException rather than thrown, and new registration tokens
 * are only logged.
 */
package com.evroza.postermaker.data.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evroza.postermaker.R;
import com.evroza.postermaker.ui.view.Startup.StartupActivity;
import com.evroza.postermaker.util.AppUtil;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private void sendExternalNotification(String title, String message, String externalUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
        // FLAG_ONE_SHOT makes the tap usable once, and FLAG_IMMUTABLE keeps the wrapped view
        // intent from being altered by whoever fires it.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String CHANNEL_ID = "1234";
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O on, a notification posted to a channel that does not exist is not shown,
        // so the channel is created on every call; re-creating an existing id leaves it unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Fixed id 12345 makes each new external notification replace the previous one instead of
        // stacking.
        notificationManager.notify(12345, notificationBuilder.build());
    }

    private void sendNotification(RemoteMessage.Notification notification) {
        Intent intent = new Intent(this, StartupActivity.class);
        // CLEAR_TOP makes StartupActivity, if already in the task, come to the front with the
        // activities above it closed, rather than a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String CHANNEL_ID = "1234";
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setSmallIcon(R.drawable.ic_stat_name)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pIntent);

        Uri imageUrl = notification.getImageUrl();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Id 1234 differs from the external notification's 12345, so one of each kind can be shown
        // together, while a second push of the same kind replaces the first.
        notificationManager.notify(1234, notificationBuilder.build());

    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("Firebase", "Message received");
        Log.d("Firebase", remoteMessage.getData().toString());
        try {
            if (remoteMessage.getNotification() != null) {
                sendNotification(remoteMessage.getNotification());
            } else {
                // A data-only message missing any of the three keys is dropped without a
                // notification.
                if (remoteMessage.getData().containsKey("url") &&
                        remoteMessage.getData().containsKey("title") && remoteMessage.getData().containsKey("body")) {
                    sendExternalNotification(remoteMessage.getData().getOrDefault("title", ""),
                            remoteMessage.getData().getOrDefault("body", ""),
                            remoteMessage.getData().getOrDefault("url", ""));
                }
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onNewToken(String token) {
        // The token is written only to the debug log here.
        super.onNewToken(token);
        Log.d("Token", token);
    }
}
