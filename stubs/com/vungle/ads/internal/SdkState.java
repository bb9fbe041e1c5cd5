// Part of the stand-in for Vungle's SDK, which no registry serves: the SDK's state (the application
// Context once init succeeded, the bidding token count) and the test's handle on the full-screen ad
// on screen (getShowing(): click() and close(); closing means watched to the end and closed).
// reset() forgets it all.
package com.vungle.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.ScreenDialog;

import java.util.concurrent.atomic.AtomicInteger;

public final class SdkState {
    private static volatile Context context;
    private static final AtomicInteger TOKENS = new AtomicInteger();
    private static volatile ScreenDialog showing;

    private SdkState() {
    }

    /** The application Context once init succeeded, else null. */
    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    /** A fresh bidding token: "vungle_token_<n>", n counting from 1. */
    public static String nextToken() {
        return "vungle_token_" + TOKENS.incrementAndGet();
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

    /** Shows [text] in a dialog over [activity] and makes it the ad on screen. */
    public static ScreenDialog show(Context activity, String text, Runnable onClick, Runnable onClose) {
        showing = ScreenDialog.show(activity, text, onClick, onClose);
        return showing;
    }
}
