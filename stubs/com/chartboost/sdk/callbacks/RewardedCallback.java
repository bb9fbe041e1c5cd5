// Stand-in for Chartboost's SDK interface com.chartboost.sdk.callbacks.RewardedCallback, which no
// registry serves: a rewarded ad also reports the reward, just before it is dismissed.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.RewardEvent;

public interface RewardedCallback extends DismissibleAdCallback {
    void onRewardEarned(RewardEvent event);
}
