// Part of the stand-in for Maticoo's SDK, which no registry serves: the callbacks that the
// stand-in's interstitial and splash ads share (their listeners extend it), with the unit id as
// the placement: load result, display, click and close.
package com.maticoo.sdk.core.imp;

import com.maticoo.sdk.ad.utils.error.Error;

public abstract class FullScreenAdListener {
    public abstract void onAdLoadSuccess(String placementId);

    public abstract void onAdLoadFailed(String placementId, Error error);

    public abstract void onAdDisplayed(String placementId);

    public abstract void onAdDisplayFailed(String placementId, Error error);

    public abstract void onAdClosed(String placementId);

    public abstract void onAdClicked(String placementId);
}
