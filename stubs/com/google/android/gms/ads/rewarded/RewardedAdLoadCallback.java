// Stand-in for Google Mobile Ads' class com.google.android.gms.ads.rewarded.RewardedAdLoadCallback,
// which no registry serves here: the outcome of RewardedAd.load. It extends the raw AdLoadCallback,
// so a subclass overrides onAdLoaded(Object) (as this project's loaders do) and gets the RewardedAd.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

@SuppressWarnings("rawtypes")
public abstract class RewardedAdLoadCallback extends AdLoadCallback {
}
