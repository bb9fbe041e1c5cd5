// Stand-in for Maticoo's SDK listener com.maticoo.sdk.ad.nativead.NativeAdListener, which no
// registry serves. Here the stand-in AdLoader and NativeAd call it with the unit id as the
// placement: load result (with the ad), display and click.
package com.maticoo.sdk.ad.nativead;

import com.maticoo.sdk.ad.utils.error.Error;

public abstract class NativeAdListener {
    public abstract void onAdLoadSuccess(String placementId, NativeAd nativeAd);

    public abstract void onAdLoadFailed(String placementId, Error error);

    public abstract void onAdDisplayed(String placementId);

    public abstract void onAdDisplayFailed(String placementId, Error error);

    public abstract void onAdClosed(String placementId);

    public abstract void onAdClicked(String placementId);
}
