// Stand-in for play-services-ads' AdListener: the callbacks the app overrides. Only
// onAdFailedToLoad is ever called here (no ad loads); its LoadAdError form passes the error code
// on to the older int form, which some of the app's listeners override instead.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() { }

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.code);
    }

    public void onAdFailedToLoad(int errorCode) { }

    public void onAdOpened() { }

    public void onAdClicked() { }

    public void onAdClosed() { }

    public void onAdImpression() { }
}
