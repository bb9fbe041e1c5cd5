/*
 * Reads an ad's creative fields straight from the server JSON on each call, missing strings as
 * empty and missing numbers as zero, and builds its InterstitialSetting once at construction. It
 * also carries on-screen state that the showing code sets: show time, page type and whether the
 * minimum watch has finished.
 */
package com.talmevex.adsdk.api.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.api.config.InterstitialSetting;

import org.json.JSONObject;

/**
 * An ad's creative (the server's "ad" object: texts, images, click URL, size, lifetime, setting)
 * and its state on screen (show time, page type, the minimum wait's result).
 */
public class BaseAdInfo {
    @NonNull
    private final JSONObject json;
    @NonNull
    private final InterstitialSetting setting;
    private long showTime;
    private int pageType;
    @Nullable
    private Boolean waitResult;

    public BaseAdInfo(@NonNull JSONObject json) {
        this.json = json;
        JSONObject settingJson = json.optJSONObject("setting");
        // A missing setting object becomes an empty one, so every setting reads its default. The
        // setting's expiry clock starts now, at creation; with the default lifetime of 3600000 ms,
        // the setting expires one hour after construction.
        this.setting = new InterstitialSetting(settingJson != null ? settingJson : new JSONObject(), getExpireMs());
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescription() {
        return json.optString("description");
    }

    public String getAdvertiserName() {
        return json.optString("advertiser");
    }

    public String getCallToAction() {
        return json.optString("cta");
    }

    public String getClickUrl() {
        return json.optString("click_url");
    }

    public String getBundleId() {
        return json.optString("bundle_id");
    }

    public String getIconUrl() {
        return json.optString("icon");
    }

    public String getImageUrl() {
        return json.optString("image");
    }

    /** In dp. */
    public int getWidth() {
        // A missing width or height reads as 0.
        return json.optInt("width");
    }

    public int getHeight() {
        return json.optInt("height");
    }

    /** How long the loaded ad may be shown. */
    public long getExpireMs() {
        // One hour when the ad gives no lifetime.
        return json.optLong("expire_ms", 3600000L);
    }

    @NonNull
    public InterstitialSetting getInterstitialSetting() {
        return setting;
    }

    public boolean canSkipWait() {
        return setting.canSkipWait();
    }

    public int getAutoPlayType() {
        return setting.getAutoPlay();
    }

    public int getCloseButtonMode() {
        return setting.getCloseMode();
    }

    /** TRUE once the minimum watch time has passed; null before. */
    @Nullable
    public Boolean getWaitResult() {
        // Nothing here sets FALSE, so the value is either TRUE or null.
        return waitResult;
    }

    public void onWaitFinished() {
        waitResult = Boolean.TRUE;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
