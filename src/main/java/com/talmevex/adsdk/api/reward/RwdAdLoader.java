/*
 * Loader for rewarded ads: FormatAdLoader is given the callback and placement id, and whenever it
 * calls createAd with a source spec and a request, this class returns a new RwdAdImpl wrapping
 * both.
 */
package com.talmevex.adsdk.api.reward;

import com.talmevex.adsdk.ad.reward.RwdAdImpl;
import com.talmevex.adsdk.api.AdLoadCallback;
import com.talmevex.adsdk.api.core.AdSourceSpec;
import com.talmevex.adsdk.controller.loader.FormatAdLoader;

/** Loads RwdAds. */
public final class RwdAdLoader extends FormatAdLoader<RwdAd, RwdAdLoad> {
    /**
     * Package-private, so code outside this package gets instances through Builder.create.
     */
    RwdAdLoader(AdLoadCallback callback, String placementId) {
        super(callback, placementId);
    }

    @Override
    protected RwdAd createAd(AdSourceSpec adSourceSpec, RwdAdLoad request) {
        return new RwdAdImpl(adSourceSpec, request);
    }

    public static final class Builder extends FormatAdLoader.Builder<RwdAdLoader> {
        @Override
        protected RwdAdLoader create(AdLoadCallback callback, String placementId) {
            return new RwdAdLoader(callback, placementId);
        }
    }
}
