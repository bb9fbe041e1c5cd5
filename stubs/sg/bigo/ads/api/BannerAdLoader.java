// Stand-in for the Bigo Ads SDK, which no registry serves: the loader of banner ads.
package sg.bigo.ads.api;

import sg.bigo.ads.api.internal.AdRules;

public final class BannerAdLoader {
    private final AdLoadListener listener;

    BannerAdLoader(AdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(BannerAdRequest request) {
        AdRules.load(request.slotId, request.bid, listener, slotId -> new BannerAd(slotId, request.sizes[0]));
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

        public BannerAdLoader build() {
            return new BannerAdLoader(listener);
        }
    }
}
