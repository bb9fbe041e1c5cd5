// Stand-in for the Bigo Ads SDK, which no registry serves: the request of a native load.
package sg.bigo.ads.api;

public final class NativeAdRequest {
    final String slotId;
    final String bid;

    NativeAdRequest(Builder builder) {
        slotId = builder.slotId;
        bid = builder.bid;
    }

    public static final class Builder {
        private String slotId;
        private String bid;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        /** The ad markup of a bid that won on a server. */
        public Builder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public NativeAdRequest build() {
            return new NativeAdRequest(this);
        }
    }
}
