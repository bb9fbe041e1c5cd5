// Stand-in for Google Mobile Ads' interface com.google.android.gms.ads.rewarded.RewardItem, which no
// registry serves here: the reward a rewarded ad grants (the stand-in's own ads grant 1 "reward").
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
