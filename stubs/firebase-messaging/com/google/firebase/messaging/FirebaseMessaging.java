// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the served SDK
// needs a FirebaseApp (getInstance throws IllegalStateException here, outside any try of the app's
// logout) and then Google's servers for a token, so logout could never finish. Push is a service
// that is not rebuilt: the token is an id made once for this installation and kept in the app's
// preferences (the app is found the way the framework finds it, through ActivityThread).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging(android.app.ActivityThread.currentApplication());
        return instance;
    }

    public Task<String> getToken() {
        SharedPreferences preferences = context.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
