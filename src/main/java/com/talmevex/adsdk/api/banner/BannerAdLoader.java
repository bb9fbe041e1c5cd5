/*
 * Binds the shared format loader to banners: given an ad source and a request, it builds a
 * BannerAdImpl, and its Builder makes the loader from a callback and a placement id.
 */
package com.talmevex.adsdk.api.banner;

import com.talmevex.adsdk.ad.banner.BannerAdImpl;
import com.talmevex.adsdk.api.AdLoadCallback;
import com.talmevex.adsdk.api.core.AdSourceSpec;
import com.talmevex.adsdk.controller.loader.FormatAdLoader;

/** Loads BannerAds. */
public final class BannerAdLoader extends FormatAdLoader<BannerAd, BannerAdLoad> {
    /**
     * Package-private, so code outside the package makes a loader through Builder.
     */
    BannerAdLoader(AdLoadCallback callback, String placementId) {
        super(callback, placementId);
    }

    @Override
    protected BannerAd createAd(AdSourceSpec adSourceSpec, BannerAdLoad request) {
        return new BannerAdImpl(adSourceSpec, request);
    }

    public static final class Builder extends FormatAdLoader.Builder<BannerAdLoader> {
        @Override
        protected BannerAdLoader create(AdLoadCallback callback, String placementId) {
            return new BannerAdLoader(callback, placementId);
        }
    }
}
