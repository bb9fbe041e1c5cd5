// Stand-in for ironSource/LevelPlay's interface RewardedAdListener (ad-markup API), which no
// registry here serves: show events of an RewardedAd (main thread).
package com.unity3d.ironsourceads.rewarded;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface RewardedAdListener {
    void onRewardedAdShown(RewardedAd rewardedAd);

    void onRewardedAdFailedToShow(RewardedAd rewardedAd, IronSourceError error);

    void onRewardedAdClicked(RewardedAd rewardedAd);

    void onUserEarnedReward(RewardedAd rewardedAd);

    void onRewardedAdDismissed(RewardedAd rewardedAd);
}
