// Stand-in for ironSource/LevelPlay's interface RewardedAdLoaderListener (ad-markup API), which no
// registry here serves: the result of RewardedAdLoader.loadAd (main thread).
package com.unity3d.ironsourceads.rewarded;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface RewardedAdLoaderListener {
    void onRewardedAdLoaded(RewardedAd rewardedAd);

    void onRewardedAdLoadFailed(IronSourceError error);
}
