// Stand-in for Firebase's RemoteMessage: a push message's data pairs and notification payload.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    /** The notification payload: title in a, body in b. */
    public static class Notification {
        public final String a;
        public final String b;

        public Notification(String title, String body) {
            a = title;
            b = body;
        }
    }

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }
}
