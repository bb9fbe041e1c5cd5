// Part of the stand-in for AppLovin MAX, which no registry serves: a reward, by label and amount.
// The default is the reward of an ad unit that names none: no label, amount 0.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxReward;

public final class MaxRewardImpl implements MaxReward {
    private final String label;
    private final int amount;

    private MaxRewardImpl(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    public static MaxReward createDefault() {
        return new MaxRewardImpl("", 0);
    }

    @Override
    public String toString() {
        return "MaxReward(" + label + ", " + amount + ")";
    }
}
