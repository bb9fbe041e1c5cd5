// Stand-in for Chartboost's SDK class com.chartboost.sdk.events.ExpirationEvent, which no registry
// serves: a cached ad expired (the stand-in never sends it).
package com.chartboost.sdk.events;

public final class ExpirationEvent {
    public ExpirationEvent() {
    }
}
