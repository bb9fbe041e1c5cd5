// Stand-in for Chartboost's SDK class com.chartboost.sdk.events.ShowEvent, which no registry
// serves: a show call's progress.
package com.chartboost.sdk.events;

public final class ShowEvent {
    public ShowEvent() {
    }
}
