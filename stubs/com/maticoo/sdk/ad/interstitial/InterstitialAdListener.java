// Stand-in for Maticoo's SDK listener com.maticoo.sdk.ad.interstitial.InterstitialAdListener,
// which no registry serves. Here the stand-in InterstitialAd calls it with the unit id as the
// placement: load result, display, click and close.
package com.maticoo.sdk.ad.interstitial;

import com.maticoo.sdk.ad.utils.error.Error;

public abstract class InterstitialAdListener {
    public abstract void onAdLoadSuccess(String placementId);

    public abstract void onAdLoadFailed(String placementId, Error error);

    public abstract void onAdDisplayed(String placementId);

    public abstract void onAdDisplayFailed(String placementId, Error error);

    public abstract void onAdClosed(String placementId);

    public abstract void onAdClicked(String placementId);
}
