package com.talmevex.adsdk.api.interstitial;

import com.talmevex.adsdk.ad.interstitial.nativead.NativeInterstitialAd;
import com.talmevex.adsdk.api.AdLoadCallback;
import com.talmevex.adsdk.api.core.AdSourceSpec;
import com.talmevex.adsdk.controller.loader.AbstractAdLoader;

/** Loads InstlAds. */
public final class InstlAdLoader extends AbstractAdLoader<InstlAd, InstlAdLoad> {
    private InstlAdLoad request;

    @SuppressWarnings("unchecked")
    InstlAdLoader(AdLoadCallback callback, String placementId) {
        super(callback, placementId);
    }

    @Override
    public void loadAd(InstlAdLoad request) {
        this.request = request;
        super.loadAd(request);
    }

    @Override
    public InstlAd createAd(AdSourceSpec adSourceSpec) {
        return adSourceSpec == null ? null : new NativeInterstitialAd(adSourceSpec, request);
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

        public InstlAdLoader build() {
            return new InstlAdLoader(callback, placementId);
        }
    }
}
