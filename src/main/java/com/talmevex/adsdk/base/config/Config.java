package com.talmevex.adsdk.base.config;

/**
 * Event-upload settings: how many times a failed event may be resent and for how long after its
 * creation a resend is still allowed. The process-wide instance comes from
 * {@link EventConfigHolder#getInstance()}.
 */
public class Config {
    public int maxRetryCount = 1;
    public long retryWindowMs = 3600000L;

    /** Lazily created holder of the process-wide event config. */
    public static final class EventConfigHolder {
        private static final Config INSTANCE = new Config();

        private EventConfigHolder() {
        }

        public static Config getInstance() {
            return INSTANCE;
        }
    }
}
