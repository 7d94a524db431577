/*
 * Hands messages straight to the app's FirebaseMessageReceiver and reads back, through the shadow
 * NotificationManager, the notification it posts. The first case checks the title and body, the
 * small icon, the blue light with its flag, auto-cancel, the default notification sound, and that
 * tapping opens MainActivity with every data pair as a string extra. The second shows that a
 * message without a notification payload still posts a notification whose tap carries the data.
 */
package com.talronor.security.webviewapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageReceiverTest {
    @Test
    public void messagePostsANotificationThatOpensTheAppWithItsData() {
        Map<String, String> data = new HashMap<String, String>();
        data.put("id", "42");
        data.put("kind", "transfer");
        // setupService creates the service and runs onCreate, so the receiver has its context
        // before the message arrives.
        Robolectric.setupService(FirebaseMessageReceiver.class).onMessageReceived(
                new RemoteMessage(data, new RemoteMessage.Notification("Transfer", "100 EUR received")));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted; a second post or none fails here.
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Transfer", shadowOf(notification).getContentTitle().toString());
        assertEquals("100 EUR received", shadowOf(notification).getContentText().toString());
        assertEquals(R.mipmap.pekao_ki, notification.getSmallIcon().getResId());
        assertEquals(Color.BLUE, notification.ledARGB);
        // Both flags are tested as single bits, since other flags may be set as well.
        assertTrue((notification.flags & Notification.FLAG_SHOW_LIGHTS) != 0);
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), notification.sound);

        // getSavedIntent gives the Intent the PendingIntent was built from, so the component and
        // extras checked are those a tap would deliver.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("42", opened.getStringExtra("id"));
        assertEquals("transfer", opened.getStringExtra("kind"));
    }

    @Test
    public void dataOnlyMessageStillPostsANotificationWithItsData() {
        Map<String, String> data = new HashMap<String, String>();
        data.put("id", "43");
        // A null notification payload leaves only the data map, so no title or text is checked
        // here.
        Robolectric.setupService(FirebaseMessageReceiver.class).onMessageReceived(new RemoteMessage(data, null));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) throws if nothing was posted, which fails the test as surely as an assertion.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("43", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("id"));
    }
}
