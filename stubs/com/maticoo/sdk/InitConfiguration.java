// Stand-in for Maticoo's SDK class com.maticoo.sdk.InitConfiguration, which no registry serves.
// Here it only carries the init settings the adapter builds (app key, log switch, local extra) to
// the stand-in MaticooAds.init, which checks the app key.
package com.maticoo.sdk;

import java.util.Map;

public final class InitConfiguration {
    private final String appKey;
    private final boolean logEnable;
    private final Map<String, ?> localExtra;

    private InitConfiguration(Builder builder) {
        appKey = builder.appKey;
        logEnable = builder.logEnable;
        localExtra = builder.localExtra;
    }

    /** The app key given to the builder; read by the stand-in MaticooAds.init. */
    public String getAppKey() {
        return appKey;
    }

    public static final class Builder {
        private String appKey;
        private boolean logEnable;
        private Map<String, ?> localExtra;

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder logEnable(boolean logEnable) {
            this.logEnable = logEnable;
            return this;
        }

        public Builder localExtra(Map<String, ?> localExtra) {
            this.localExtra = localExtra;
            return this;
        }

        public InitConfiguration build() {
            return new InitConfiguration(this);
        }
    }
}
