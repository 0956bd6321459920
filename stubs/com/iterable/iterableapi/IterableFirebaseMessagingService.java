// Stand-in for the Iterable Android SDK (not served here): com.iterable.iterableapi.IterableFirebaseMessagingService.
// Static hooks for Firebase messages and token refreshes. An Iterable message (data key "itbl") is shown
// as a notification whose tap runs its default action (IterableTrampolineActivity); nothing is sent.
package com.iterable.iterableapi;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class IterableFirebaseMessagingService extends FirebaseMessagingService {
    private static final String CHANNEL = "iterable channel";

    /** Shows an Iterable message and returns true; returns false for any other message. */
    public static boolean handleMessageReceived(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String itbl = data.get("itbl");
        if (itbl == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class)
                    .createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, IterableTrampolineActivity.class).putExtra("itbl", itbl)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int id = itbl.hashCode();
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("body"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        NotificationManagerCompat.from(context).notify(id, notification.build());
        return true;
    }

    /** Nothing to send: the stand-in keeps no token on any server. */
    public static void handleTokenRefresh() {
    }
}
