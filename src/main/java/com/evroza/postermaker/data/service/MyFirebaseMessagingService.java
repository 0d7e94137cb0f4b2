package com.evroza.postermaker.data.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.i_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.v;
import com.evroza.postermaker.R;
import com.evroza.postermaker.ui.view.Startup.StartupActivity;
import com.evroza.postermaker.util.AppUtil;

/**
 * Turns incoming push messages into local notifications: messages with a notification payload open
 * the app, and data-only messages open an external link.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private void sendExternalNotification(String title, String message, String externalUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String CHANNEL_ID = "1234";
        i_2.e_2 notificationBuilder = new i_2.e_2(this, CHANNEL_ID)
                .k(title)
                .j(message)
                .y(R.drawable.ic_stat_name)
                .f(true)
                .z(soundUri)
                .i(pIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26, where a notification without one is not shown;
        // recreating an existing channel does nothing, so calling this per message is harmless.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The ID differs from the in-app one (1234), so a link notification replaces only an
        // earlier link notification.
        notificationManager.notify(12345, notificationBuilder.b());
    }

    private void sendNotification(v.b_2 notification) {
        Intent intent = new Intent(this, StartupActivity.class);
        // Brings an existing StartupActivity to the front and closes anything above it, instead of
        // stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // This must match the ID in sendExternalNotification, because both methods create and post
        // to the same channel.
        String CHANNEL_ID = "1234";
        i_2.e_2 notificationBuilder = new i_2.e_2(this, CHANNEL_ID)
                .k(notification.d())
                .j(notification.a())
                .y(R.drawable.ic_stat_name)
                .f(true)
                .z(soundUri)
                .i(pIntent);

        String imageUrl = notification.b();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(1234, notificationBuilder.b());

    }


    @Override
    public void onMessageReceived(v remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("Firebase", "Message received");
        Log.d("Firebase", remoteMessage.l().toString());
        try {
            // Data-only messages are shown only when url, title and body are all present;
            // otherwise they are silently dropped.
            if (remoteMessage.m() != null) {
                sendNotification(remoteMessage.m());
            } else {
                if (remoteMessage.l().containsKey("url") &&
                        remoteMessage.l().containsKey("title") && remoteMessage.l().containsKey("body")) {
                    sendExternalNotification(remoteMessage.l().getOrDefault("title", ""),
                            remoteMessage.l().getOrDefault("body", ""),
                            remoteMessage.l().getOrDefault("url", ""));
                }
            }
        } catch (Exception e) {
            // Errors are logged and not rethrown, so a bad message cannot crash the messaging
            // service.
            AppUtil.logException(e);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("Token", token);
    }
}
