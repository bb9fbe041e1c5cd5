// Part of the stand-in for Chartboost's SDK, which no registry serves: the SDK's state. It holds the
// application Context once Chartboost.startWithAppId succeeded, the app's activity in front (the
// full-screen ads' dialog goes over it), the bidder token count, the cache rule all ads share, and
// the test's handle on the full-screen ad on screen (getShowing(): click() and close(), which call
// the ad's callback directly). reset() forgets it all.
package com.chartboost.sdk.internal;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.chartboost.sdk.events.CacheError;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

public final class SdkState {
    private static volatile Context context;
    private static volatile WeakReference<Activity> resumed;
    private static volatile Application trackedApp;
    private static final ActivityTracker TRACKER = new ActivityTracker();
    private static final AtomicInteger TOKENS = new AtomicInteger();
    private static volatile Showing showing;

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
    public static synchronized void start(Context appContext) {
        context = appContext;
        if (appContext instanceof Application && appContext != trackedApp) {
            if (trackedApp != null) trackedApp.unregisterActivityLifecycleCallbacks(TRACKER);
            trackedApp = (Application) appContext;
            trackedApp.registerActivityLifecycleCallbacks(TRACKER);
        }
    }

    /** The app's resumed activity, or null. */
    public static Activity currentActivity() {
        WeakReference<Activity> ref = resumed;
        return ref != null ? ref.get() : null;
    }

    /** A fresh bidder token: "cb_token_<n>", n counting from 1. */
    public static String nextToken() {
        return "cb_token_" + TOKENS.incrementAndGet();
    }

    public static synchronized void reset() {
        if (trackedApp != null) trackedApp.unregisterActivityLifecycleCallbacks(TRACKER);
        trackedApp = null;
        context = null;
        resumed = null;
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

    public static Showing getShowing() {
        return showing;
    }

    /**
     * Shows [text] in a dialog over the resumed activity (else the application Context) and makes
     * it the ad on screen; throws when the dialog cannot be shown.
     */
    public static Showing show(String text, Runnable onClick, Runnable onClose) {
        Activity activity = currentActivity();
        Context target = activity != null ? activity : context;
        TextView view = new TextView(target);
        view.setText(text);
        Dialog dialog = new Dialog(target);
        dialog.setContentView(view);
        dialog.show();
        Showing shown = new Showing(dialog, onClick, onClose);
        showing = shown;
        return shown;
    }

    /** The full-screen ad on screen. */
    public static final class Showing {
        private final Dialog dialog;
        private final Runnable onClick;
        private final Runnable onClose;
        private boolean closed;

        Showing(Dialog dialog, Runnable onClick, Runnable onClose) {
            this.dialog = dialog;
            this.onClick = onClick;
            this.onClose = onClose;
        }

        public void click() {
            onClick.run();
        }

        /** The user watched the ad to the end and closed it; a second close does nothing. */
        public void close() {
            if (closed) return;
            closed = true;
            if (showing == this) showing = null;
            dialog.dismiss();
            onClose.run();
        }
    }

    private static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            resumed = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (currentActivity() == activity) resumed = null;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
