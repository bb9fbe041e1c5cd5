// Stand-in for Chartboost's SDK class com.chartboost.sdk.events.CacheEvent, which no registry
// serves: the result of a cache call; getAdID() is "ad_<location>" when it loaded, else null.
package com.chartboost.sdk.events;

public final class CacheEvent {
    private final String adID;

    public CacheEvent(String adID) {
        this.adID = adID;
    }

    public String getAdID() {
        return adID;
    }
}
