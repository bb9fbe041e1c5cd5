// Stand-in for InMobi's SDK class com.inmobi.ads.InMobiNative, which no registry serves. A load
// follows the rule in InMobiAdRequestStatus.forLoad; the loaded ad has title "Ad <placementId>",
// description "InMobi native ad", CTA "Install", advertiser "InMobi", rating 4.5, an icon URL, an
// AdChoices view, a media view and the same values as JSON content (getters give null, 0 or false
// before a load). registerViewForTracking reports the impression (once per loaded ad) and makes a
// click on any tracked view report onAdClicked; unTrackViews and destroy undo it. Every callback
// comes on the main thread.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.inmobi.ads.internal.SdkState;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.media.ads.nativeAd.InMobiNativeImage;
import com.inmobi.media.ads.nativeAd.InMobiNativeViewData;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class InMobiNative {
    private static final float RATING = 4.5f;

    private final Context context;
    private final long placementId;
    private volatile NativeAdEventListener listener;
    private volatile AdMetaInfo loaded;
    private View adChoiceIcon;
    private View mediaView;
    private final List<View> trackedViews = new ArrayList<>();
    private boolean impressed;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        request(null);
    }

    /** Loads the ad of a bid response (its markup as UTF-8). */
    public void load(byte[] bidResponse) {
        request(bidResponse != null ? new String(bidResponse, StandardCharsets.UTF_8) : "");
    }

    /** True once an ad has loaded and until destroy(). */
    public boolean isReady() {
        return loaded != null;
    }

    public String getAdTitle() {
        return loaded != null ? "Ad " + placementId : null;
    }

    public String getAdDescription() {
        return loaded != null ? "InMobi native ad" : null;
    }

    public String getCtaText() {
        return loaded != null ? "Install" : null;
    }

    public String getAdvertiserName() {
        return loaded != null ? "InMobi" : null;
    }

    public float getAdRating() {
        return loaded != null ? RATING : 0f;
    }

    public boolean isVideo() {
        return false;
    }

    public InMobiNativeImage getAdIcon() {
        return loaded != null ? new InMobiNativeImage("https://inmobi.invalid/icon_" + placementId + ".png") : null;
    }

    public View getAdChoiceIcon() {
        return adChoiceIcon;
    }

    public View getMediaView() {
        return mediaView;
    }

    /** The ad's values as JSON: title, description, cta and rating; empty before a load. */
    public JSONObject getAdContent() {
        JSONObject content = new JSONObject();
        if (loaded == null) return content;
        try {
            content.put("title", getAdTitle());
            content.put("description", getAdDescription());
            content.put("cta", getCtaText());
            content.put("rating", (double) RATING);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return content;
    }

    public void registerViewForTracking(InMobiNativeViewData viewData) {
        if (loaded == null) return;
        unTrackViews();
        for (View view : viewData.getTrackedViews()) {
            view.setOnClickListener(v -> clicked());
            trackedViews.add(view);
        }
        if (!impressed) {
            impressed = true;
            SdkState.post(() -> {
                NativeAdEventListener l = listener;
                if (l != null) l.onAdImpression(this);
            });
        }
    }

    public void unTrackViews() {
        for (View view : trackedViews) view.setOnClickListener(null);
        trackedViews.clear();
    }

    /** Forgets the ad and the listener. */
    public void destroy() {
        unTrackViews();
        loaded = null;
        listener = null;
        adChoiceIcon = null;
        mediaView = null;
    }

    private void request(String markup) {
        SdkState.post(() -> {
            NativeAdEventListener l = listener;
            InMobiAdRequestStatus error = InMobiAdRequestStatus.forLoad(placementId, markup);
            if (error != null) {
                if (l != null) l.onAdLoadFailed(this, error);
                return;
            }
            AdMetaInfo info = AdMetaInfo.forLoad(placementId, markup);
            TextView choices = new TextView(context);
            choices.setText("AdChoices");
            adChoiceIcon = choices;
            TextView media = new TextView(context);
            media.setText("InMobi media " + placementId);
            mediaView = media;
            impressed = false;
            loaded = info;
            if (l != null) l.onAdLoadSucceeded(this, info);
        });
    }

    private void clicked() {
        if (loaded == null) return;
        SdkState.post(() -> {
            NativeAdEventListener l = listener;
            if (l != null) l.onAdClicked(this);
        });
    }
}
