/*
 * Marks a request as a banner by ad type 1; Builder supplies the empty request that the shared
 * builder fills with the ad unit.
 */
package com.talmevex.adsdk.api.banner;

import com.talmevex.adsdk.api.AdRequest2;

/** A banner ad request. */
public final class BannerAdLoad extends AdRequest2 {
    @Override
    public int getAdType() {
        return 1;
    }

    public static final class Builder extends AdRequest2.Builder<BannerAdLoad, Builder> {
        @Override
        protected BannerAdLoad create() {
            return new BannerAdLoad();
        }
    }
}
