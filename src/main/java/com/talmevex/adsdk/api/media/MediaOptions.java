package com.talmevex.adsdk.api.media;

/**
 * Process-wide media options: the screen orientation the media is laid out for and whether it
 * plays on its own.
 */
public final class MediaOptions {
    private static volatile boolean portrait = true;
    private static volatile boolean autoPlay;

    private MediaOptions() {
    }

    public static void setPortrait(boolean isPortrait) {
        portrait = isPortrait;
    }

    /** Media plays on its own from now on; nothing switches it off again. */
    public static void enableAutoPlay() {
        autoPlay = true;
    }

    public static boolean isPortrait() {
        return portrait;
    }

    public static boolean isAutoPlay() {
        return autoPlay;
    }
}
