/*
 * Marks a request as an interstitial by ad type 2; its Builder supplies the empty request that the
 * shared builder fills with the ad unit.
 */
package com.talmevex.adsdk.api.interstitial;

import com.talmevex.adsdk.api.AdRequest2;

/** A interstitial ad request. */
public final class InstlAdLoad extends AdRequest2 {
    @Override
    public int getAdType() {
        return 2;
    }

    public static final class Builder extends AdRequest2.Builder<InstlAdLoad, Builder> {
        @Override
        protected InstlAdLoad create() {
            return new InstlAdLoad();
        }
    }
}
