// Stand-in for Chartboost's SDK class com.chartboost.sdk.events.ImpressionEvent, which no registry
// serves: an impression of a shown ad; getAdID() is "ad_<location>".
package com.chartboost.sdk.events;

public final class ImpressionEvent {
    private final String adID;

    public ImpressionEvent(String adID) {
        this.adID = adID;
    }

    public String getAdID() {
        return adID;
    }
}
