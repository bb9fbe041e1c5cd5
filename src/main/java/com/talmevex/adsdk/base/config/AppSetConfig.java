package com.talmevex.adsdk.base.config;

/**
 * App-set strategy: config refresh interval and the retry limits, all times in milliseconds. The
 * process-wide instance comes from {@link AppSetConfigHolder#getInstance()}.
 */
public class AppSetConfig {
    public int interval = 3600000;
    public int retry = 1;
    public int retryInterval = 60000;

    /** Lazily created holder of the process-wide app-set config. */
    public static final class AppSetConfigHolder {
        private static final AppSetConfig INSTANCE = new AppSetConfig();

        private AppSetConfigHolder() {
        }

        public static AppSetConfig getInstance() {
            return INSTANCE;
        }
    }
}
