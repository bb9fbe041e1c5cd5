// Stand-in for Chartboost's SDK class com.chartboost.sdk.events.ClickEvent, which no registry
// serves: a click on a shown ad.
package com.chartboost.sdk.events;

public final class ClickEvent {
    public ClickEvent() {
    }
}
