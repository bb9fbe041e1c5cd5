// Stand-in for AppLovin MAX's reward type com.applovin.mediation.MaxReward, which no registry
// serves: what a rewarded ad grants (com.applovin.impl.mediation.MaxRewardImpl). Nothing in this
// project reads it, so it declares nothing.
package com.applovin.mediation;

public interface MaxReward {
}
