// Stand-in for Chartboost's SDK interface com.chartboost.sdk.ads.Ad, which no registry serves: what
// every ad format can do. Results arrive (on the main thread) at the ad's callback.
package com.chartboost.sdk.ads;

public interface Ad {
    /** Loads an ad for the location. */
    void cache();

    /** Loads the ad a bid won. */
    void cache(String bidResponse);

    void show();

    /** Forgets the loaded ad. */
    void clearCache();

    boolean isCached();

    String getLocation();
}
