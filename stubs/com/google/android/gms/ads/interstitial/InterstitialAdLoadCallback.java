// Stand-in for Google Mobile Ads' class
// com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback, which no registry serves here:
// the outcome of InterstitialAd.load. It extends the raw AdLoadCallback, so a subclass overrides
// onAdLoaded(Object) (as this project's loaders do) and gets the InterstitialAd.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

@SuppressWarnings("rawtypes")
public abstract class InterstitialAdLoadCallback extends AdLoadCallback {
}
