// Stand-in for play-services-ads' AdRequest: an empty request, built the one way the app builds it.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() { }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
