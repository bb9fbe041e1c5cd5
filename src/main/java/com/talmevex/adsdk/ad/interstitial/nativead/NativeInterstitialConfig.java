package com.talmevex.adsdk.ad.interstitial.nativead;

import androidx.annotation.NonNull;

import com.talmevex.adsdk.api.config.InterstitialSetting;

/** How a native interstitial behaves on screen: click areas, close-button timing, click guide. */
public final class NativeInterstitialConfig {
    /** The whole ad is one click area. */
    public boolean fullClickable;
    /** Seconds before the close button shows. */
    public int closeDelaySeconds;
    /** Seconds the ad must be watched when it can't be skipped. */
    public int minWatchTime;
    /** Seconds the close button counts down. */
    public int countDownSeconds;
    public boolean clickGuideEnabled;

    /** A count of seconds, with negative values as 0. */
    public static int resolveSeconds(int seconds) {
        return seconds < 0 ? 0 : seconds;
    }

    @NonNull
    public static NativeInterstitialConfig from(@NonNull InterstitialSetting setting) {
        NativeInterstitialConfig config = new NativeInterstitialConfig();
        config.fullClickable = setting.isFullClickable();
        config.closeDelaySeconds = setting.getCloseDelay();
        config.minWatchTime = setting.getMinWatch();
        config.countDownSeconds = setting.getCountDown();
        config.clickGuideEnabled = setting.isClickGuideEnabled();
        return config;
    }
}
