// Replacement for the support library's NotificationCompat.Builder under its obfuscated member
// names, which no served package holds: it gathers a notification's parts and builds a platform
// android.app.Notification from them.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class NotificationCompat {
    public static class Builder {
        /** The notification being built; its fields are carried into the one that b() builds. */
        public Notification F = new Notification();
        /** The content intent. */
        public PendingIntent d;
        private final Context context;
        private CharSequence title;
        private CharSequence text;

        public Builder(Context context) {
            this.context = context;
            F.when = System.currentTimeMillis();
        }

        /** Sets the small icon. */
        public Builder a(int icon) {
            F.icon = icon;
            return this;
        }

        /** Sets the title. */
        public Builder a(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Sets the text. */
        public Builder b(CharSequence text) {
            this.text = text;
            return this;
        }

        /** Makes a tap on the notification cancel it. */
        public Builder a() {
            F.flags |= Notification.FLAG_AUTO_CANCEL;
            return this;
        }

        /** Sets the sound. */
        public Builder a(Uri sound) {
            F.sound = sound;
            return this;
        }

        /** Builds the notification. */
        public Notification b() {
            Notification notification = new Notification.Builder(context)
                    .setWhen(F.when)
                    .setSmallIcon(F.icon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(d)
                    .setSound(F.sound)
                    .setLights(F.ledARGB, F.ledOnMS, F.ledOffMS)
                    .build();
            notification.flags |= F.flags;
            return notification;
        }
    }
}
