// Stand-in for Google Mobile Ads' interface
// com.google.android.gms.ads.mediation.MediationRewardedAdCallback, which no registry serves here: a
// mediated rewarded ad's events (MediationAdCallback), a failed show, its video and its reward.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onAdFailedToShow(AdError adError);

    void onUserEarnedReward(RewardItem rewardItem);

    void onUserEarnedReward();

    void onVideoStart();

    void onVideoComplete();
}
