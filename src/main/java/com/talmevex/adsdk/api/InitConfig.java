/*
 * Holds the app id the SDK is initialized with; Builder collects it, and build() passes null
 * through when setAppId was never called.
 */
package com.talmevex.adsdk.api;

/** What the SDK is initialized with. */
public final class InitConfig {
    private final String appId;

    /**
     * Package-private, so outside this package a config comes from Builder.
     */
    InitConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public static final class Builder {
        private String appId;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public InitConfig build() {
            return new InitConfig(appId);
        }
    }
}
