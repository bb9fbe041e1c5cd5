// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): one ad request, built with
// the ad unit id and optionally a bid's markup (bidding data), a preferred theme and targeting.
// A load answers from the bidding data when set, else from the ad unit id.
package com.yandex.mobile.ads.common;

public final class AdRequest {
    private final String adUnitId;
    private final String biddingData;
    private final AdTheme preferredTheme;
    private final AdTargeting targeting;

    private AdRequest(Builder builder) {
        adUnitId = builder.adUnitId;
        biddingData = builder.biddingData;
        preferredTheme = builder.preferredTheme;
        targeting = builder.targeting;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** The bid's markup, or null. */
    public String getBiddingData() {
        return biddingData;
    }

    public static final class Builder {
        private final String adUnitId;
        private String biddingData;
        private AdTheme preferredTheme;
        private AdTargeting targeting;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setBiddingData(String biddingData) {
            this.biddingData = biddingData;
            return this;
        }

        public Builder setPreferredTheme(AdTheme preferredTheme) {
            this.preferredTheme = preferredTheme;
            return this;
        }

        public Builder setTargeting(AdTargeting targeting) {
            this.targeting = targeting;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
