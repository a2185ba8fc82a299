// Stand-in for play-services-ads' AdRequest: an empty request, built the one way the app builds it.
// No device is registered as a test device here.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdRequest {
    private AdRequest() { }

    public boolean isTestDevice(Context context) {
        return false;
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
