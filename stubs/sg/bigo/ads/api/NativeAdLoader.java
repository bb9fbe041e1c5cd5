// Stand-in for the Bigo Ads SDK, which no registry serves: the loader of native ads.
package sg.bigo.ads.api;

import sg.bigo.ads.api.internal.AdRules;

public final class NativeAdLoader {
    private final AdLoadListener listener;

    NativeAdLoader(AdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        AdRules.load(request.slotId, request.bid, listener, NativeAd::new);
    }

    public static final class Builder {
        private AdLoadListener listener;

        public Builder withAdLoadListener(AdLoadListener listener) {
            this.listener = listener;
            return this;
        }

        /** What the mediation tells of itself (JSON); the stand-in has no use for it. */
        public Builder withExt(String ext) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(listener);
        }
    }
}
