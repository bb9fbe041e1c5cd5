/*
 * Binds the shared format loader to interstitials: given an ad source and a request, it builds a
 * NativeInterstitialAd, and its Builder makes the loader from a callback and a placement id.
 */
package com.talmevex.adsdk.api.interstitial;

import com.talmevex.adsdk.ad.interstitial.nativead.NativeInterstitialAd;
import com.talmevex.adsdk.api.AdLoadCallback;
import com.talmevex.adsdk.api.core.AdSourceSpec;
import com.talmevex.adsdk.controller.loader.FormatAdLoader;

/** Loads InstlAds. */
public final class InstlAdLoader extends FormatAdLoader<InstlAd, InstlAdLoad> {
    /**
     * Package-private, so outside this package a loader is made through Builder.
     */
    InstlAdLoader(AdLoadCallback callback, String placementId) {
        super(callback, placementId);
    }

    @Override
    protected InstlAd createAd(AdSourceSpec adSourceSpec, InstlAdLoad request) {
        return new NativeInterstitialAd(adSourceSpec, request);
    }

    public static final class Builder extends FormatAdLoader.Builder<InstlAdLoader> {
        @Override
        protected InstlAdLoader create(AdLoadCallback callback, String placementId) {
            return new InstlAdLoader(callback, placementId);
        }
    }
}
