// Part of the stand-in for Chartboost's SDK, which no registry serves: what Interstitial and
// Rewarded share. A cached ad shows "Chartboost ad <location>" in a dialog and becomes
// SdkState.getShowing(); closing it reports the reward (rewarded only), then the dismissal.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.callbacks.DismissibleAdCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;
import com.chartboost.sdk.internal.SdkState;

final class FullscreenAd {
    private final String location;
    private final DismissibleAdCallback callback;
    /** Reports the reward on close, or null. */
    private final Runnable reward;
    private volatile String cachedAdId;

    FullscreenAd(String location, DismissibleAdCallback callback, Runnable reward) {
        this.location = location;
        this.callback = callback;
        this.reward = reward;
    }

    String getLocation() {
        return location;
    }

    boolean isCached() {
        return cachedAdId != null;
    }

    void clearCache() {
        cachedAdId = null;
    }

    void cache(String bidResponse) {
        SdkState.post(() -> {
            // This stub makes no network request: SdkState.cacheError alone decides the outcome,
            // unlike Chartboost.
            CacheError error = SdkState.cacheError(location, bidResponse);
            String adId = error == null ? "ad_" + location : null;
            if (adId != null) cachedAdId = adId;
            callback.onAdLoaded(new CacheEvent(adId), error);
        });
    }

    void show() {
        SdkState.post(() -> {
            String adId = cachedAdId;
            if (adId == null) {
                callback.onAdShown(new ShowEvent(), new ShowError(ShowError.Code.NO_CACHED_AD, null));
                return;
            }
            if (SdkState.getShowing() != null) {
                callback.onAdShown(new ShowEvent(), new ShowError(ShowError.Code.AD_ALREADY_VISIBLE, null));
                return;
            }
            try {
                SdkState.show("Chartboost ad " + location,
                        () -> callback.onAdClicked(new ClickEvent(), null),
                        () -> {
                            // In this stub any close earns the reward, even an immediate one,
                            // while Chartboost reports onRewardEarned only once the rewarded ad is
                            // completed.
                            if (reward != null) reward.run();
                            callback.onAdDismiss(new DismissEvent());
                        });
            } catch (RuntimeException e) {
                callback.onAdShown(new ShowEvent(), new ShowError(ShowError.Code.INTERNAL, e));
                return;
            }
            cachedAdId = null;
            callback.onAdRequestedToShow(new ShowEvent());
            callback.onAdShown(new ShowEvent(), null);
            callback.onImpressionRecorded(new ImpressionEvent(adId));
        });
    }
}
