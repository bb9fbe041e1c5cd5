// Stand-in for Google Mobile Ads' class com.google.android.gms.ads.AdLoadCallback, which no registry
// serves here: the outcome of a full-screen ad's load. Both methods do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
