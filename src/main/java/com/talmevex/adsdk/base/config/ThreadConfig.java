package com.talmevex.adsdk.base.config;

/**
 * Thread counts per SDK work area. The process-wide instance comes from
 * {@link ThreadConfigHolder#getInstance()}.
 */
public class ThreadConfig {
    public int adWrap = 20;
    public int download = 20;
    public int appsetMetric = 20;
    public int eventTrack = 20;

    /** Lazily created holder of the process-wide thread config. */
    public static final class ThreadConfigHolder {
        private static final ThreadConfig INSTANCE = new ThreadConfig();

        private ThreadConfigHolder() {
        }

        public static ThreadConfig getInstance() {
            return INSTANCE;
        }
    }
}
