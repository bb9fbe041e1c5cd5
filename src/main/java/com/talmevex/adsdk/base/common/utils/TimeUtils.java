package com.talmevex.adsdk.base.common.utils;

/** Wall-clock time source. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** Milliseconds since the epoch. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
