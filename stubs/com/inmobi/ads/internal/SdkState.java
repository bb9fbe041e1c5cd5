// Part of the stand-in for InMobi's SDK, which no registry serves: the SDK's state. It holds the
// application Context once InMobiSdk.init succeeded, the app's activity in front (InMobi shows
// its full-screen ads in an activity of its own; the stand-in's dialog goes over the app's), and
// the test's handle on the full-screen ad
// on screen (getShowing(): click() and close(), which call the ad's listener directly).
// reset() forgets it all.
package com.inmobi.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.ScreenDialog;


public final class SdkState {
    private static volatile Context context;
    private static volatile ScreenDialog showing;
    private static final ScreenDialog.Resumed RESUMED = new ScreenDialog.Resumed();

    private SdkState() {
    }

    /** Runs an SDK callback on the main thread. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The application Context once init succeeded, else null. */
    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext;
        RESUMED.track(appContext);
    }

    /** The app's resumed activity, or null. */
    public static Activity currentActivity() {
        return RESUMED.current();
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static void reset() {
        context = null;
        showing = null;
    }

    public static ScreenDialog getShowing() {
        return ScreenDialog.open(showing);
    }

    /** Shows [text] in a dialog over [window] and makes it the ad on screen; throws when it can't be shown. */
    public static void show(Context window, String text, Runnable onClick, Runnable onClose) {
        showing = ScreenDialog.show(window, text, onClick, onClose);
    }
}
