package com.talmevex.adsdk.api.banner;

import com.talmevex.adsdk.ad.banner.BannerAdImpl;
import com.talmevex.adsdk.api.AdLoadCallback;
import com.talmevex.adsdk.api.core.AdSourceSpec;
import com.talmevex.adsdk.controller.loader.AbstractAdLoader;

/** Loads BannerAds. */
public final class BannerAdLoader extends AbstractAdLoader<BannerAd, BannerAdLoad> {
    private BannerAdLoad request;

    @SuppressWarnings("unchecked")
    BannerAdLoader(AdLoadCallback callback, String placementId) {
        super(callback, placementId);
    }

    @Override
    public void loadAd(BannerAdLoad request) {
        this.request = request;
        super.loadAd(request);
    }

    @Override
    public BannerAd createAd(AdSourceSpec adSourceSpec) {
        return adSourceSpec == null ? null : new BannerAdImpl(adSourceSpec, request);
    }

    public static final class Builder {
        private AdLoadCallback callback;
        private String placementId;

        public Builder withAdLoadCallback(AdLoadCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder withPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public BannerAdLoader build() {
            return new BannerAdLoader(callback, placementId);
        }
    }
}
