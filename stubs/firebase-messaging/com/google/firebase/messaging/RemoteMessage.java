// Stand-in for Firebase Cloud Messaging's RemoteMessage (see FirebaseMessaging): one push: its
// sender, addressee, data and, for a notification push, its title and body.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final String to;
    private final Map<String, String> data;
    private final Notification notification;

    RemoteMessage(String from, String to, Map<String, String> data, Notification notification) {
        this.from = from;
        this.to = to;
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * Only a title and a body are kept here, where Firebase's RemoteMessage.Notification also
     * carries fields such as icon, sound and click action.
     */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
