// Stand-in for Google Mobile Ads' listener com.google.android.gms.ads.OnUserEarnedRewardListener,
// which no registry serves here: hears the reward a rewarded ad grants.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
