// Stand-in for Google Mobile Ads' class com.google.android.gms.ads.FullScreenContentCallback, which
// no registry serves here: the events of a full-screen ad being shown. Every method does nothing
// unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
