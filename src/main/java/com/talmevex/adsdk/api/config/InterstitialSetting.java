package com.talmevex.adsdk.api.config;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * How a full-screen ad is presented (the server's "setting" object): click areas, close-button
 * delays and countdown, the minimum watch time, the click guide.
 */
public final class InterstitialSetting {
    @NonNull
    private final JSONObject json;
    private final long expiresAt;

    public InterstitialSetting(@NonNull JSONObject json, long expireMs) {
        this.json = json;
        this.expiresAt = SystemClock.elapsedRealtime() + expireMs;
    }

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() >= expiresAt;
    }

    /** 1: a touch that ends inside the area clicks; 2: only a tap clicks (a drag does not). */
    public int getClickMode() {
        return json.optInt("click_mode", 1);
    }

    public boolean isMediaClickable() {
        return json.optBoolean("media_clickable", true);
    }

    public boolean isContainerClickable() {
        return json.optBoolean("container_clickable", true);
    }

    public boolean isFullClickable() {
        return json.optBoolean("full_clickable", false);
    }

    /** Seconds before the close button shows on the click guide. */
    public int getGuideCloseDelay() {
        return json.optInt("guide_close_delay", 0);
    }

    /** Seconds before the close button shows. */
    public int getCloseDelay() {
        return json.optInt("close_delay", 0);
    }

    /** Seconds the close button counts down before it closes. */
    public int getCountDown() {
        return json.optInt("count_down", 0);
    }

    /** Seconds the ad must be watched when it can't be skipped. */
    public int getMinWatch() {
        return json.optInt("min_watch", 0);
    }

    public boolean isClickGuideEnabled() {
        return json.optBoolean("click_guide", false);
    }

    /** The ad may be closed before the minimum watch time. */
    public boolean canSkipWait() {
        return json.optBoolean("skip_wait", true);
    }

    /** 1: the media plays on its own. */
    public int getAutoPlay() {
        return json.optInt("auto_play", 1);
    }

    /** 2: the close button counts down even when no countdown is set. */
    public int getCloseMode() {
        return json.optInt("close_mode", 1);
    }

    public boolean isShowAdvertiser() {
        return json.optBoolean("show_advertiser", true);
    }
}
