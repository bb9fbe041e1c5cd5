// Part of the stand-in for Vungle's SDK, which no registry serves: the SDK's state (the application
// Context once init succeeded, the bidding token count) and the test's handle on the full-screen ad
// on screen (getShowing(): click() and close(); closing means watched to the end and closed).
// reset() forgets it all.
package com.vungle.ads.internal;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

public final class SdkState {
    private static volatile Context context;
    private static final AtomicInteger TOKENS = new AtomicInteger();
    private static volatile Showing showing;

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

    public static Showing getShowing() {
        return showing;
    }

    /** Shows [text] in a dialog over [activity] and makes it the ad on screen. */
    public static Showing show(Context activity, String text, Runnable onClick, Runnable onClose) {
        TextView view = new TextView(activity);
        view.setText(text);
        Dialog dialog = new Dialog(activity);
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

        /** The user watched to the end and closed the ad; a second close does nothing. */
        public void close() {
            if (closed) return;
            closed = true;
            if (showing == this) showing = null;
            dialog.dismiss();
            onClose.run();
        }
    }
}
