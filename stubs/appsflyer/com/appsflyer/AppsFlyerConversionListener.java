// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk): its init throws
// NoClassDefFoundError here (an optional vendor referrer library it links against is absent), which
// the app's catch of Exception does not stop. Attribution is a service that is not rebuilt: this
// listener is never called.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
