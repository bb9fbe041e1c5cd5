package com.talmevex.adsdk.controller.loader;

import com.talmevex.adsdk.api.Ad;
import com.talmevex.adsdk.api.AdLoadCallback;
import com.talmevex.adsdk.api.AdRequest2;
import com.talmevex.adsdk.api.core.AdSourceSpec;

/**
 * The loader of one ad format: it keeps the request it loads, and makes the format's ad from a
 * source of that request's answer.
 */
public abstract class FormatAdLoader<U extends Ad, T extends AdRequest2> extends AbstractAdLoader<U, T> {
    private T request;

    @SuppressWarnings("unchecked")
    protected FormatAdLoader(AdLoadCallback callback, String placementId) {
        super(callback, placementId);
    }

    @Override
    public void loadAd(T request) {
        this.request = request;
        super.loadAd(request);
    }

    @Override
    public final U createAd(AdSourceSpec adSourceSpec) {
        return adSourceSpec == null ? null : createAd(adSourceSpec, request);
    }

    /** The format's ad served from [adSourceSpec] for [request]. */
    protected abstract U createAd(AdSourceSpec adSourceSpec, T request);

    /** Builds a loader: the app's load callback and the loader's placement id. */
    public abstract static class Builder<L> {
        private AdLoadCallback callback;
        private String placementId;

        public Builder<L> withAdLoadCallback(AdLoadCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder<L> withPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public final L build() {
            return create(callback, placementId);
        }

        protected abstract L create(AdLoadCallback callback, String placementId);
    }
}
