// Part of the stand-in for the Yandex Mobile Ads SDK, which no registry serves: the SDK's state
// (the application Context once initialize ran, the bidder token count), the load rule every ad
// type shares, the impression data, and the test's handle on the full-screen ad on screen
// (getShowing(): click() and close(); closing means watched to the end and closed). reset()
// forgets it all.
package com.yandex.mobile.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.Creative;
import com.yandex.mobile.ads.common.ImpressionData;

import org.json.JSONObject;

import standin.ScreenDialog;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

public final class SdkState {
    private static volatile Context context;
    private static final AtomicInteger TOKENS = new AtomicInteger();
    private static volatile ScreenDialog showing;

    private SdkState() {
    }

    public static boolean isInitialized() {
        return context != null;
    }

    /** The application Context once initialize ran, else null. */
    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    /** A fresh bidder token: "yandex_token_<n>", n counting from 1. */
    public static String nextToken() {
        return "yandex_token_" + TOKENS.incrementAndGet();
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void reset() {
        context = null;
        TOKENS.set(0);
        showing = null;
    }

    public static ScreenDialog getShowing() {
        return ScreenDialog.open(showing);
    }

    /** What a load answers from: the bidding data when set, else the ad unit id. */
    public static String source(AdRequest request) {
        String biddingData = request.getBiddingData();
        if (biddingData != null && !biddingData.isEmpty()) return biddingData;
        return request.getAdUnitId() != null ? request.getAdUnitId() : "";
    }

    /** The load's error, or null when it loads. */
    public static AdRequestError loadError(AdRequest request) {
        if (!isInitialized()) return new AdRequestError(1, "SDK not initialized");
        String adUnitId = request.getAdUnitId();
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new AdRequestError(2, "Invalid ad unit id");
        }
        String source = source(request);
        if (source.contains("nofill")) {
            return new AdRequestError(4,
                    "Ad request completed successfully, but there are no ads available");
        }
        if (source.contains("error")) return new AdRequestError(1, "Internal error");
        return null;
    }

    /** A loaded ad's info: its ad unit id and one creative "creative_<adUnitId>". */
    public static AdInfo adInfo(String adUnitId) {
        Creative creative = new Creative("creative_" + adUnitId);
        return new AdInfo(adUnitId, Collections.singletonList(creative));
    }

    public static ImpressionData impression(String adUnitId) {
        String rawData = "{\"revenueUSD\":\"0.0020\",\"currency\":\"USD\","
                + "\"precision\":\"estimated\",\"adUnitId\":" + JSONObject.quote(adUnitId) + "}";
        return () -> rawData;
    }

    /** What a full-screen ad reports to the event listener set at that moment. */
    public interface Events {
        /** onAdShown, then onAdImpression. */
        void shown(ImpressionData impressionData);

        void clicked();

        /** Watched to the end and closed: a rewarded ad's onRewarded, then onAdDismissed. */
        void closed();

        void failed(AdError error);
    }

    /**
     * Shows the ad of [adUnitId] in a dialog over [activity] and makes it the ad on screen, or
     * reports a failure to show. Returns whether it was shown.
     */
    public static boolean show(Activity activity, String adUnitId, boolean alreadyShown,
                               Events events) {
        String failure = alreadyShown ? "The ad has already been shown"
                : getShowing() != null ? "Another ad is already on screen" : null;
        if (failure != null) {
            post(() -> events.failed(new AdError(failure)));
            return false;
        }
        showing = ScreenDialog.show(activity, "Yandex ad " + adUnitId, events::clicked, events::closed);
        post(() -> events.shown(impression(adUnitId)));
        return true;
    }
}
