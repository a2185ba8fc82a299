// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk): the served SDK's init throws
// NoClassDefFoundError under the JVM (it links against an optional vendor referrer library that is
// absent), an Error the app's catch of Exception does not stop, so the app could not start.
// Attribution is a service that is not rebuilt: init, events and uninstall tokens go nowhere.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() { }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setDebugLog(boolean enabled) {
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void updateServerUninstallToken(Context context, String token) {
    }
}
