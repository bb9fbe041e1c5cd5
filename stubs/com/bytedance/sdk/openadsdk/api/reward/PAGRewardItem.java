// Stand-in for Pangle's SDK, which no registry serves: the reward a rewarded ad gave.
package com.bytedance.sdk.openadsdk.api.reward;

public final class PAGRewardItem {
    final int amount;
    final String name;

    PAGRewardItem(int amount, String name) {
        this.amount = amount;
        this.name = name;
    }
}
