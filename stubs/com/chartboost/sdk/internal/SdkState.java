// Part of the stand-in for Chartboost's SDK, which no registry serves: the SDK's state. It holds the
// application Context once Chartboost.startWithAppId succeeded, the app's activity in front (the
// full-screen ads' dialog goes over it), the bidder token count, the cache rule all ads share, and
// the test's handle on the full-screen ad on screen (getShowing(): click() and close(), which call
// the ad's callback directly). reset() forgets it all.
package com.chartboost.sdk.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.events.CacheError;

import standin.ScreenDialog;

import java.util.concurrent.atomic.AtomicInteger;

public final class SdkState {
    private static volatile Context context;
    private static final ScreenDialog.Resumed RESUMED = new ScreenDialog.Resumed();
    private static final AtomicInteger TOKENS = new AtomicInteger();
    private static volatile ScreenDialog showing;

    private SdkState() {
    }

    /** Runs an SDK callback on the main thread. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The application Context once the start succeeded, else null. */
    public static Context getContext() {
        return context;
    }

    /** Marks the SDK started and follows the app's activities from now on. */
    public static void start(Context appContext) {
        context = appContext;
        RESUMED.track(appContext);
    }

    /** A fresh bidder token: "cb_token_<n>", n counting from 1. */
    public static String nextToken() {
        return "cb_token_" + TOKENS.incrementAndGet();
    }

    public static void reset() {
        RESUMED.stop();
        context = null;
        TOKENS.set(0);
        showing = null;
    }

    /**
     * The error a cache call gets, or null when it loads. The bid response decides when there is
     * one, else the location.
     */
    public static CacheError cacheError(String location, String bidResponse) {
        if (context == null) return new CacheError(CacheError.Code.SESSION_NOT_STARTED, null);
        String source = bidResponse != null ? bidResponse : location != null ? location : "";
        if (source.contains("nofill")) return new CacheError(CacheError.Code.NO_AD_FOUND, null);
        if (source.contains("error")) {
            return new CacheError(CacheError.Code.INTERNAL, new Exception("Internal error"));
        }
        return null;
    }

    public static ScreenDialog getShowing() {
        return ScreenDialog.open(showing);
    }

    /**
     * Shows [text] in a dialog over the resumed activity (else the application Context) and makes
     * it the ad on screen; throws when the dialog cannot be shown.
     */
    public static ScreenDialog show(String text, Runnable onClick, Runnable onClose) {
        Activity activity = RESUMED.current();
        showing = ScreenDialog.show(activity != null ? activity : context, text, onClick, onClose);
        return showing;
    }
}
