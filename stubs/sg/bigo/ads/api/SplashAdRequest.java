// Stand-in for the Bigo Ads SDK, which no registry serves: the request of a splash load.
package sg.bigo.ads.api;

public final class SplashAdRequest {
    final String slotId;
    final String bid;

    SplashAdRequest(Builder builder) {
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

        /** The app's logo (a drawable id, 0 for none) and name, for Bigo's own splash; the stand-in's shows neither. */
        public Builder withAppLogo(int logo) {
            return this;
        }

        public Builder withAppName(String name) {
            return this;
        }

        public SplashAdRequest build() {
            return new SplashAdRequest(this);
        }
    }
}
