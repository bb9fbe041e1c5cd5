// Stand-in for Chartboost's SDK class com.chartboost.sdk.events.RewardEvent, which no registry
// serves: the user earned a rewarded ad's reward.
package com.chartboost.sdk.events;

public final class RewardEvent {
    public RewardEvent() {
    }
}
