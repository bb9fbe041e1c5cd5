// Stand-in for Maticoo's SDK class com.maticoo.sdk.ad.nativead.NativeAdOptions, which no registry
// serves. Here it carries what the adapter builds for a native load to the stand-in AdLoader: the
// load listener that hears the answer, plus the AdChoices placement, bid response and local extra.
package com.maticoo.sdk.ad.nativead;

import java.util.Map;

public final class NativeAdOptions {
    final int adChoicesPlacement;
    final String requestId;
    final Map<String, ?> localExtra;
    final NativeAdListener loadListener;

    private NativeAdOptions(Builder builder) {
        adChoicesPlacement = builder.adChoicesPlacement;
        requestId = builder.requestId;
        localExtra = builder.localExtra;
        loadListener = builder.loadListener;
    }

    public static final class Builder {
        private int adChoicesPlacement;
        private String requestId;
        private Map<String, ?> localExtra;
        private NativeAdListener loadListener;

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setLocalExtra(Map<String, ?> localExtra) {
            this.localExtra = localExtra;
            return this;
        }

        public Builder setLoadListener(NativeAdListener loadListener) {
            this.loadListener = loadListener;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
