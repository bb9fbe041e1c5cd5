package com.talmevex.adsdk.api.reward;

import com.talmevex.adsdk.ad.reward.RwdAdImpl;
import com.talmevex.adsdk.api.AdLoadCallback;
import com.talmevex.adsdk.api.core.AdSourceSpec;
import com.talmevex.adsdk.controller.loader.AbstractAdLoader;

/** Loads RwdAds. */
public final class RwdAdLoader extends AbstractAdLoader<RwdAd, RwdAdLoad> {
    private RwdAdLoad request;

    @SuppressWarnings("unchecked")
    RwdAdLoader(AdLoadCallback callback, String placementId) {
        super(callback, placementId);
    }

    @Override
    public void loadAd(RwdAdLoad request) {
        this.request = request;
        super.loadAd(request);
    }

    @Override
    public RwdAd createAd(AdSourceSpec adSourceSpec) {
        return adSourceSpec == null ? null : new RwdAdImpl(adSourceSpec, request);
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

        public RwdAdLoader build() {
            return new RwdAdLoader(callback, placementId);
        }
    }
}
