// Stand-in for the Bigo Ads SDK, which no registry serves: the app id the SDK starts with.
package sg.bigo.ads.api;

public final class AdConfig {
    public final String appId;

    AdConfig(String appId) {
        this.appId = appId;
    }

    public static final class Builder {
        private String appId;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(appId);
        }
    }
}
