package com.talmevex.adsdk.base.config;

/**
 * Network and ad-load timeouts in milliseconds. The process-wide instance comes from
 * {@link TimeoutConfigHolder#getInstance()}.
 */
public class TimeoutConfig {
    public long netTimeout = 30000;
    public long adTimeout = 20000;

    /** Lazily created holder of the process-wide timeout config. */
    public static final class TimeoutConfigHolder {
        private static final TimeoutConfig INSTANCE = new TimeoutConfig();

        private TimeoutConfigHolder() {
        }

        public static TimeoutConfig getInstance() {
            return INSTANCE;
        }
    }
}
