/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that reopens
 * MainActivity when tapped. Every key and value in the message's data map is copied into the
 * launch intent as a string extra, which MainActivity hands on to its resource client in
 * onNewIntent. The notification always uses id 0, so a new message replaces the previous one
 * instead of stacking.
 */
package com.talronor.security.webviewapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class FirebaseMessageReceiver extends FirebaseMessagingService {
    private static final String TAG = FirebaseMessageReceiver.class.getName();

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP lets a running MainActivity receive the tap through
        // onNewIntent instead of a second copy being started on top of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        for (Map.Entry<String, String> data : message.getData().entrySet()) {
            intent.putExtra(data.getKey(), data.getValue());
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, so only the newest message's data reach the activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // A data-only message has no notification payload; it is posted without title and body.
        RemoteMessage.Notification notification = message.getNotification();
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.pekao_ki)
                .setContentTitle(notification != null ? notification.a : null)
                .setContentText(notification != null ? notification.b : null)
                .setAutoCancel(true);

        // Blue notification light, 1 ms on / 1 ms off
        notificationBuilder.mNotification.ledARGB = Color.BLUE;
        notificationBuilder.mNotification.ledOnMS = 1;
        notificationBuilder.mNotification.ledOffMS = 1;
        // With on and off both 1, showLights is true; a zero for either time would turn the light
        // off.
        boolean showLights = notificationBuilder.mNotification.ledOnMS != 0 && notificationBuilder.mNotification.ledOffMS != 0;
        // The mask clears FLAG_SHOW_LIGHTS and ORs it back only when showLights holds, leaving
        // every other flag bit as it was.
        notificationBuilder.mNotification.flags = (notificationBuilder.mNotification.flags & ~Notification.FLAG_SHOW_LIGHTS) | (showLights ? Notification.FLAG_SHOW_LIGHTS : 0);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
