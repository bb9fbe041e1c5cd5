// Stand-in for InMobi's SDK class com.inmobi.ads.InMobiBanner, which no registry serves: a
// FrameLayout that, once an ad loads (rule in InMobiAdRequestStatus.forLoad), shows a TextView
// "InMobi banner <placementId>". It reports the impression once the loaded banner is attached to a
// window, and a click on it as onAdClicked. Every callback comes on the main thread. The setters
// only store their values.
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.inmobi.ads.internal.SdkState;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads, preloads, impressions and clicks each run as a task posted to the main thread, with no
 * network request, and every successful load shows the same TextView rather than a creative. The
 * banner never reloads by itself, whatever setEnableAutoRefresh was given, unlike InMobi's banner,
 * which refreshes on a timer while auto refresh is on.
 */
public class InMobiBanner extends FrameLayout {
    public enum AnimationType { ANIMATION_OFF }

    private final long placementId;
    private volatile BannerAdEventListener listener;
    private volatile Map<String, String> extras;
    private volatile boolean autoRefresh = true;
    private volatile AnimationType animationType;
    /** The preloaded ad, until getPreloadManager().load(). */
    private AdMetaInfo fetched;
    private AdMetaInfo loaded;
    private boolean impressed;
    private TextView content;

    private final PreloadManager preloadManager = new PreloadManager() {
        @Override
        public void preload() {
            SdkState.post(() -> {
                InMobiAdRequestStatus error = InMobiAdRequestStatus.forLoad(placementId, null);
                BannerAdEventListener l = listener;
                if (error != null) {
                    if (l != null) l.onAdFetchFailed(InMobiBanner.this, error);
                    return;
                }
                fetched = AdMetaInfo.forLoad(placementId, null);
                if (l != null) l.onAdFetchSuccessful(InMobiBanner.this, fetched);
            });
        }

        @Override
        public void load() {
            SdkState.post(() -> {
                AdMetaInfo info = fetched;
                fetched = null;
                if (info == null) {
                    BannerAdEventListener l = listener;
                    InMobiAdRequestStatus error = new InMobiAdRequestStatus(
                            InMobiAdRequestStatus.StatusCode.REQUEST_INVALID, "No preloaded ad");
                    if (l != null) l.onAdLoadFailed(InMobiBanner.this, error);
                    return;
                }
                loaded(info);
            });
        }
    };

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
        setOnClickListener(v -> clicked());
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public void setEnableAutoRefresh(boolean enabled) {
        this.autoRefresh = enabled;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public void load() {
        request(null);
    }

    /** Loads the ad of a bid response (its markup as UTF-8). */
    public void load(byte[] bidResponse) {
        request(bidResponse != null ? new String(bidResponse, StandardCharsets.UTF_8) : "");
    }

    public PreloadManager getPreloadManager() {
        return preloadManager;
    }

    private void request(String markup) {
        SdkState.post(() -> {
            InMobiAdRequestStatus error = InMobiAdRequestStatus.forLoad(placementId, markup);
            if (error != null) {
                BannerAdEventListener l = listener;
                if (l != null) l.onAdLoadFailed(this, error);
                return;
            }
            loaded(AdMetaInfo.forLoad(placementId, markup));
        });
    }

    private void loaded(AdMetaInfo info) {
        loaded = info;
        impressed = false;
        if (content == null) {
            content = new TextView(getContext());
            content.setText("InMobi banner " + placementId);
            content.setOnClickListener(v -> clicked());
            addView(content);
        }
        BannerAdEventListener l = listener;
        if (l != null) l.onAdLoadSucceeded(this, info);
        trackImpression();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        trackImpression();
    }

    private void trackImpression() {
        if (loaded == null || impressed || !isAttachedToWindow()) return;
        impressed = true;
        SdkState.post(() -> {
            BannerAdEventListener l = listener;
            if (l != null) l.onAdImpression(this);
        });
    }

    private void clicked() {
        if (loaded == null) return;
        SdkState.post(() -> {
            BannerAdEventListener l = listener;
            if (l != null) l.onAdClicked(this, new HashMap<>());
        });
    }
}
