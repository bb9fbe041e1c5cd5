// Stand-in for Maticoo's SDK class com.maticoo.sdk.ad.banner.BannerAdOptions, which no registry
// serves. Here it carries the banner's unit id (the stand-in BannerAd answers its load from it)
// and the auto-refresh switch; the stand-in never refreshes.
package com.maticoo.sdk.ad.banner;

public final class BannerAdOptions {
    final String unitId;
    final boolean autoRefresh;

    private BannerAdOptions(Builder builder) {
        unitId = builder.unitId;
        autoRefresh = builder.autoRefresh;
    }

    public static final class Builder {
        private final String unitId;
        private boolean autoRefresh = true;

        public Builder(String unitId) {
            this.unitId = unitId;
        }

        public Builder setAutoRefresh(boolean autoRefresh) {
            this.autoRefresh = autoRefresh;
            return this;
        }

        public BannerAdOptions build() {
            return new BannerAdOptions(this);
        }
    }
}
