// Stand-in for play-services-ads' AdView (the served 25.x needs an artifact that is not served):
// a banner slot that loads no ad. loadAd reports a failed load (no fill) to the listener that is
// set when the main looper next runs, as the app sets its listener after calling loadAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        main.post(new Runnable() {
            @Override public void run() {
                if (adListener != null && !destroyed) {
                    adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No ad: ads are not served in this build."));
                }
            }
        });
    }

    /** After destroy, a load that is still pending reports nothing. */
    public void destroy() {
        destroyed = true;
    }
}
