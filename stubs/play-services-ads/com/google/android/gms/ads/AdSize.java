// Stand-in for play-services-ads' AdSize: the banner sizes the app asks for. The stand-in's AdView
// loads no ad, so nothing measures them.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() { }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
