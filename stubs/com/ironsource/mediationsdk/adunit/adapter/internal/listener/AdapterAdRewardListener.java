// Stand-in for ironSource/LevelPlay's interface AdapterAdRewardListener, which no registry here
// serves: reward and video progress events of a custom-network rewarded ad.
package com.ironsource.mediationsdk.adunit.adapter.internal.listener;

public interface AdapterAdRewardListener {
    void onAdRewarded();

    void onAdStarted();

    void onAdEnded();
}
