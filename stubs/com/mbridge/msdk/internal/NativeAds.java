// Part of the stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the two
// native handlers' shared work. A load answers by SdkState.loadError with one CampaignEx ("Ad
// <unitId>", "Mintegral native ad", "Install"); registerView makes the views report clicks and
// reports one impression (onLoggingImpression(1)) per loaded ad.
package com.mbridge.msdk.internal;

import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.NativeListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NativeAds {
    private static final String PLACEMENT_ID = "placement_id";
    private static final String UNIT_ID = "unit_id";

    private final String unitId;
    private volatile NativeListener.NativeAdListener listener;
    private volatile String creativeId;
    private volatile boolean impressionLogged;
    /** The corner of the loaded campaigns' AdChoices mark (MBNativeHandler.setAdChoicePlacement). */
    public volatile int adChoicePlacement = 1;

    public NativeAds(Map<String, Object> properties) {
        Object unit = properties == null ? null : properties.get(UNIT_ID);
        unitId = unit == null ? null : unit.toString();
    }

    /** The properties a handler is made with: the placement and unit ids. */
    public static Map<String, Object> properties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(PLACEMENT_ID, placementId);
        properties.put(UNIT_ID, unitId);
        return properties;
    }

    public void setListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public String getCreativeId() {
        return creativeId;
    }

    /** Loads from the unit id, or from the bid token when it is not null. */
    public void load(String token) {
        SdkState.post(() -> {
            String error = SdkState.loadError(unitId, token);
            NativeListener.NativeAdListener listener = this.listener;
            if (error != null) {
                if (listener != null) listener.onAdLoadError(error);
                return;
            }
            creativeId = "creative_" + unitId;
            impressionLogged = false;
            Campaign campaign = new CampaignEx("Ad " + unitId, "Mintegral native ad", "Install");
            campaign.adChoicePlacement = adChoicePlacement;
            if (listener != null) listener.onAdLoaded(Collections.singletonList(campaign), 0);
        });
    }

    /** Forgets the listener and the loaded ad. */
    public void release() {
        listener = null;
        creativeId = null;
    }

    public void registerView(View view, List<View> views, Campaign campaign) {
        View.OnClickListener click = v -> SdkState.post(() -> {
            NativeListener.NativeAdListener listener = this.listener;
            if (listener != null) listener.onAdClick(campaign);
        });
        for (View clickable : clickables(view, views)) clickable.setOnClickListener(click);
        if (impressionLogged) return;
        impressionLogged = true;
        SdkState.post(() -> {
            NativeListener.NativeAdListener listener = this.listener;
            if (listener != null) listener.onLoggingImpression(1);
        });
    }

    public void unregisterView(View view, List<View> views) {
        for (View clickable : clickables(view, views)) clickable.setOnClickListener(null);
    }

    /** The listed views, or the view itself when there is no list. */
    private static List<View> clickables(View view, List<View> views) {
        if (views != null && !views.isEmpty()) return views;
        return view == null ? Collections.emptyList() : Collections.singletonList(view);
    }
}
