package com.talmevex.adsdk.base.config;

/**
 * Creative download cache limits: maximum counts and expiry times in milliseconds for videos and
 * images. The process-wide instance comes from {@link CridConfigHolder#getInstance()}.
 */
public class CridConfig {
    public int maxVideo = 20;
    public long videoExpire = 259200000L;
    public int maxImg = 20;
    public long imgExpire = 259200000L;

    /** Lazily created holder of the process-wide creative download config. */
    public static final class CridConfigHolder {
        private static final CridConfig INSTANCE = new CridConfig();

        private CridConfigHolder() {
        }

        public static CridConfig getInstance() {
            return INSTANCE;
        }
    }
}
