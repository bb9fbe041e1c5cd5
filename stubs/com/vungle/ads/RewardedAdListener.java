// Stand-in for the Vungle SDK's interface com.vungle.ads.RewardedAdListener, which no registry serves:
// BaseAdListener's events and the reward, which a RewardedAd reports before onAdEnd.
package com.vungle.ads;

public interface RewardedAdListener extends BaseAdListener {
    void onAdRewarded(BaseAd baseAd);
}
