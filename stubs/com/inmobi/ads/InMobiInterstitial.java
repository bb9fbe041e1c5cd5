// Stand-in for InMobi's SDK class com.inmobi.ads.InMobiInterstitial, which no registry serves.
// A load follows the rule in InMobiAdRequestStatus.forLoad. show() needs a loaded ad and the
// Activity the interstitial was created with, or else the app's resumed one, or else the
// application (a window the test runtime allows; else onAdDisplayFailed); it shows a TextView
// "InMobi ad <placementId>" in a dialog, reports onAdDisplayed and onAdImpression, and hands the
// test SdkState.getShowing(): click() reports onAdClicked; close() dismisses the dialog and reports
// onRewardsUnlocked ({"reward": 1}), then onAdDismissed. An ad shows once. Callbacks other than
// click() and close() come posted on the main thread.
package com.inmobi.ads;

import android.app.Activity;
import android.content.Context;

import com.inmobi.ads.internal.SdkState;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class InMobiInterstitial {
    private final Context context;
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private volatile Map<String, String> extras;
    /** The preloaded ad, until getPreloadManager().load(). */
    private AdMetaInfo fetched;
    /** The loaded ad not yet shown. */
    private volatile AdMetaInfo ready;

    private final PreloadManager preloadManager = new PreloadManager() {
        @Override
        public void preload() {
            SdkState.post(() -> {
                InMobiAdRequestStatus error = InMobiAdRequestStatus.forLoad(placementId, null);
                if (error != null) {
                    listener.onAdFetchFailed(InMobiInterstitial.this, error);
                    return;
                }
                fetched = AdMetaInfo.forLoad(placementId, null);
                listener.onAdFetchSuccessful(InMobiInterstitial.this, fetched);
            });
        }

        @Override
        public void load() {
            SdkState.post(() -> {
                AdMetaInfo info = fetched;
                fetched = null;
                if (info == null) {
                    listener.onAdLoadFailed(InMobiInterstitial.this, new InMobiAdRequestStatus(
                            InMobiAdRequestStatus.StatusCode.REQUEST_INVALID, "No preloaded ad"));
                    return;
                }
                ready = info;
                listener.onAdLoadSucceeded(InMobiInterstitial.this, info);
            });
        }
    };

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = Objects.requireNonNull(listener, "listener");
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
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

    /** True once an ad has loaded and until it is shown. */
    public boolean isReady() {
        return ready != null;
    }

    public void show() {
        SdkState.post(() -> {
            AdMetaInfo info = ready;
            Activity activity = context instanceof Activity ? (Activity) context : SdkState.currentActivity();
            Context window = activity != null ? activity : SdkState.getContext();
            if (info == null || window == null || activity != null && activity.isFinishing() || SdkState.getShowing() != null) {
                listener.onAdDisplayFailed(this);
                return;
            }
            try {
                SdkState.show(window, "InMobi ad " + placementId, () -> listener.onAdClicked(this, new HashMap<>()), () -> {
                    Map<Object, Object> reward = new HashMap<>();
                    reward.put("reward", 1);
                    listener.onRewardsUnlocked(this, reward);
                    listener.onAdDismissed(this);
                });
            } catch (RuntimeException noWindow) {
                listener.onAdDisplayFailed(this);
                return;
            }
            ready = null;
            listener.onAdDisplayed(this, info);
            listener.onAdImpression(this);
        });
    }

    private void request(String markup) {
        SdkState.post(() -> {
            InMobiAdRequestStatus error = InMobiAdRequestStatus.forLoad(placementId, markup);
            if (error != null) {
                listener.onAdLoadFailed(this, error);
                return;
            }
            AdMetaInfo info = AdMetaInfo.forLoad(placementId, markup);
            ready = info;
            listener.onAdLoadSucceeded(this, info);
        });
    }
}
