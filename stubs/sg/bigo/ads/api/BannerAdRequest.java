// Stand-in for the Bigo Ads SDK, which no registry serves: the request of a banner load.
package sg.bigo.ads.api;

public final class BannerAdRequest {
    final String slotId;
    final String bid;
    final AdSize[] sizes;

    BannerAdRequest(Builder builder) {
        slotId = builder.slotId;
        bid = builder.bid;
        sizes = builder.sizes;
    }

    public static final class Builder {
        private String slotId;
        private String bid;
        private AdSize[] sizes = {AdSize.BANNER};

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        /** The ad markup of a bid that won on a server. */
        public Builder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        /** The sizes the banner may have, the first preferred. */
        public Builder withAdSizes(AdSize... sizes) {
            this.sizes = sizes;
            return this;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(this);
        }
    }
}
