// Stand-in for the SDK's exchange ad renderer, which isn't in the tree: a native ad's content, as the
// native bridges read it. The JSON form it reads is small: "title" text, "data" as a list of
// {"type", "value"} where the type is the index in dataAssets, "icon" and "img" as {"url", "w",
// "h"}, and "link" as {"url"}.
package com.velvovik.adapters.exchange.nativead;

import com.velvovik.adapters.exchange.api.rendering.VideoView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ImageAsset;

public final class NativeAdResponse {
    /** Data asset types run from 1 to 12; the value of type n is at index n. */
    private static final int DATA_TYPES = 13;

    public String title;
    public String[] dataAssets = new String[DATA_TYPES];
    public ImageAsset icon;
    public ImageAsset mainImage;
    public String clickUrl;
    public String fallbackUrl;
    public String adChoicesUrl;
    public ArrayList<String> clickTrackers = new ArrayList<>();
    public ArrayList<String> impressionTrackers = new ArrayList<>();
    /** Where more content for this ad is fetched from, if anywhere. */
    public String sourceUrl;
    public String videoSource;
    /** Set once the video source is loading, and cleared again if it fails. */
    public VideoView videoView;

    public NativeAdResponse() {
    }

    public NativeAdResponse(JSONObject json) {
        title = text(json, "title");
        JSONArray data = json.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject asset = data.optJSONObject(i);
                int type = asset != null ? asset.optInt("type", -1) : -1;
                if (type >= 0 && type < DATA_TYPES) dataAssets[type] = text(asset, "value");
            }
        }
        icon = image(json.optJSONObject("icon"));
        mainImage = image(json.optJSONObject("img"));
        JSONObject link = json.optJSONObject("link");
        if (link != null) clickUrl = text(link, "url");
    }

    /** Fills in this ad from more content for it: what the other holds wins. */
    public void merge(NativeAdResponse other) {
        if (other.title != null) title = other.title;
        for (int i = 0; i < DATA_TYPES; i++) {
            if (other.dataAssets[i] != null) dataAssets[i] = other.dataAssets[i];
        }
        if (other.icon != null) icon = other.icon;
        if (other.mainImage != null) mainImage = other.mainImage;
        if (other.clickUrl != null) clickUrl = other.clickUrl;
        if (other.fallbackUrl != null) fallbackUrl = other.fallbackUrl;
        if (other.adChoicesUrl != null) adChoicesUrl = other.adChoicesUrl;
        if (other.videoSource != null) videoSource = other.videoSource;
        clickTrackers.addAll(other.clickTrackers);
        impressionTrackers.addAll(other.impressionTrackers);
    }

    private static ImageAsset image(JSONObject json) {
        String url = json != null ? text(json, "url") : null;
        return url != null ? new ImageAsset(url, json.optInt("w"), json.optInt("h")) : null;
    }

    private static String text(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
