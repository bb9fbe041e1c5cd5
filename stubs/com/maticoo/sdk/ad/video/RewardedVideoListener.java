// Stand-in for Maticoo's SDK listener com.maticoo.sdk.ad.video.RewardedVideoListener, which no
// registry serves. Here the stand-in RewardedVideoAd calls it with the unit id as the placement:
// load result, shown, click, reward and close.
package com.maticoo.sdk.ad.video;

import com.maticoo.sdk.ad.utils.error.Error;

public abstract class RewardedVideoListener {
    public abstract void onRewardedVideoAdLoadSuccess(String placementId);

    public abstract void onRewardedVideoAdLoadFailed(String placementId, Error error);

    public abstract void onRewardedVideoAdRewarded(String placementId);

    public abstract void onRewardedVideoAdShowed(String placementId);

    public abstract void onRewardedVideoAdShowFailed(String placementId, Error error);

    public abstract void onRewardedVideoAdClicked(String placementId);

    public abstract void onRewardedVideoAdClosed(String placementId);
}
