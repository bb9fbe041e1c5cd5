// Part of the stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the SDK's
// state (the application context once init succeeded), the load rule all formats share, the bid
// notices ("win <unitId>", "loss <unitId> <code>"), and the test's handle on the full-screen ad on
// screen (getShowing(): click() and close()). reset() forgets it all.
package com.mbridge.msdk.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkState {
    public static final String NOT_INITIALIZED = "SDK not initialized";
    public static final String NO_FILL = "EXCEPTION_RETURN_EMPTY";
    public static final String SERVER_ERROR = "EXCEPTION_SERVER_ERROR";

    /** The application context once init succeeded, else null. */
    public static volatile Context context;
    /** The win and loss notices of bids, in order ("win mtg_bid@2.5", "loss mtg_bid@2.5 102"). */
    public static final List<String> notices = new CopyOnWriteArrayList<>();
    private static volatile Showing showing;

    private SdkState() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void reset() {
        context = null;
        notices.clear();
        showing = null;
    }

    /**
     * The load's error message, or null when it loads. It answers from the bid token when there is
     * one, else from the unit id: "nofill" is no fill, "error" a server error.
     */
    public static String loadError(String unitId, String token) {
        String source = token != null ? token : unitId == null ? "" : unitId;
        if (context == null) return NOT_INITIALIZED;
        if (source.contains("nofill")) return NO_FILL;
        if (source.contains("error")) return SERVER_ERROR;
        return null;
    }

    public static Showing getShowing() {
        return showing;
    }

    /** Registers the ad now on screen; its click and close are posted to the main thread. */
    public static void showing(Runnable onClick, Runnable onClose) {
        showing = new Showing(onClick, onClose);
    }

    /** The full-screen ad on screen. */
    public static final class Showing {
        private final Runnable onClick;
        private final Runnable onClose;

        Showing(Runnable onClick, Runnable onClose) {
            this.onClick = onClick;
            this.onClose = onClose;
        }

        public void click() {
            post(onClick);
        }

        /** The user watched the ad to the end and closed it. */
        public void close() {
            if (showing == this) showing = null;
            post(onClose);
        }
    }
}
