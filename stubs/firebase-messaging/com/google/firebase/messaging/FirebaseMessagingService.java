// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (see FirebaseMessaging): the
// service the app extends to receive pushes. Nothing delivers pushes here; a message handed to
// onMessageReceived (e.g. by a test) is handled as the app handles one.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
