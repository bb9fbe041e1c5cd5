// Stand-in for Maticoo's SDK class com.maticoo.sdk.ad.video.RewardedVideoAd, which no registry
// serves. Its static API is keyed by unit id, as the adapter calls it. Here a load answers on the
// main thread from the unit id: an id containing "nofill" gets the no-fill Error (204), any other
// id a loaded ad. showAd of a loaded ad reports onRewardedVideoAdShowed; the shown ad object
// (getAd) is clicked with performClick() and closed with close(). The stand-in's video has no
// length, so a shown video counts as played to the end: close() reports the reward, then the
// close. No networking, no threads.
package com.maticoo.sdk.ad.video;

import android.os.Handler;
import android.os.Looper;

import com.maticoo.sdk.ad.utils.error.Error;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RewardedVideoAd {
    private static final Map<String, RewardedVideoAd> ADS = new ConcurrentHashMap<>();

    private final String unitId;
    private volatile RewardedVideoListener listener;
    private volatile Map<String, ?> localExtra;
    private volatile boolean loaded;
    private volatile boolean showing;

    private RewardedVideoAd(String unitId) {
        this.unitId = unitId;
    }

    private static RewardedVideoAd obtain(String unitId) {
        return ADS.computeIfAbsent(unitId, RewardedVideoAd::new);
    }

    public static void setLocalExtra(String unitId, Map<String, ?> localExtra) {
        obtain(unitId).localExtra = localExtra;
    }

    public static void setAdListener(String unitId, RewardedVideoListener listener) {
        obtain(unitId).listener = listener;
    }

    public static void loadAd(String unitId) {
        loadAd(unitId, null);
    }

    public static void loadAd(String unitId, String bidResponse) {
        RewardedVideoAd ad = obtain(unitId);
        ad.loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            // A unit destroyed before the answer arrives hears nothing.
            if (ADS.get(unitId) != ad) return;
            RewardedVideoListener listener = ad.listener;
            if (unitId.contains("nofill")) {
                if (listener != null) {
                    listener.onRewardedVideoAdLoadFailed(unitId, new Error(Error.NO_FILL, "No fill"));
                }
            } else {
                ad.loaded = true;
                if (listener != null) listener.onRewardedVideoAdLoadSuccess(unitId);
            }
        });
    }

    public static boolean isReady(String unitId) {
        RewardedVideoAd ad = ADS.get(unitId);
        return ad != null && ad.loaded;
    }

    /** Shows a loaded ad once; an ad that is not ready is not shown (the adapter checks isReady). */
    public static void showAd(String unitId) {
        RewardedVideoAd ad = ADS.get(unitId);
        if (ad == null || !ad.loaded) return;
        ad.loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ADS.get(unitId) != ad) return;
            ad.showing = true;
            RewardedVideoListener listener = ad.listener;
            if (listener != null) listener.onRewardedVideoAdShowed(unitId);
        });
    }

    public static void destroy(String unitId) {
        RewardedVideoAd ad = ADS.remove(unitId);
        if (ad != null) {
            ad.loaded = false;
            ad.showing = false;
        }
    }

    /** The ad object registered for the unit id, or null: the handle for clicking and closing it. */
    public static RewardedVideoAd getAd(String unitId) {
        return ADS.get(unitId);
    }

    /** A click on the shown ad. */
    public void performClick() {
        RewardedVideoListener listener = this.listener;
        if (showing && listener != null) listener.onRewardedVideoAdClicked(unitId);
    }

    /** Closes the shown ad after its (zero-length) video: the reward first, then the close. */
    public void close() {
        if (!showing) return;
        showing = false;
        RewardedVideoListener listener = this.listener;
        if (listener != null) {
            listener.onRewardedVideoAdRewarded(unitId);
            listener.onRewardedVideoAdClosed(unitId);
        }
    }
}
