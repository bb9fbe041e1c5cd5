// Stand-in for Chartboost's SDK class com.chartboost.sdk.events.DismissEvent, which no registry
// serves: a full-screen ad was closed.
package com.chartboost.sdk.events;

public final class DismissEvent {
    public DismissEvent() {
    }
}
