// Stand-in for Pangle's SDK, which no registry serves: the events of a shown rewarded ad.
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.internal.Interaction;

public interface PAGRewardedAdInteractionListener extends Interaction {
    void onUserEarnedReward(PAGRewardItem item);

    void onUserEarnedRewardFail(int code, String message);
}
