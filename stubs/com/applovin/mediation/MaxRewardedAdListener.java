// Stand-in for AppLovin MAX's listener com.applovin.mediation.MaxRewardedAdListener, which no
// registry serves: a rewarded ad's listener also hears the reward, before the ad is hidden.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
