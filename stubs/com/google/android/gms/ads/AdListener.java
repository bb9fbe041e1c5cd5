// Stand-in for Google Mobile Ads' class com.google.android.gms.ads.AdListener, which no registry
// serves here: the events of a banner (AdView) or of the native ads of an AdLoader. Every method
// does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
