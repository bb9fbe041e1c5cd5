// Stand-in for ironSource/LevelPlay's full-screen ad presenter (internal), which no registry here
// serves: shows the stand-in's own interstitial / rewarded ads as a Dialog with a TextView, and gives
// tests the ad on screen (getShowing()) to click() and close().
package com.ironsource.mediationsdk.internal;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public final class FullScreenAds {

    /** What the ad's owner hears while the ad is on screen (all on the main thread). */
    public interface Events {
        void onShown();

        void onClicked();

        /** Rewarded ads only, just before onClosed. */
        void onRewarded();

        void onClosed();
    }

    /** The ad on screen. */
    public static final class Showing {
        private final Dialog dialog;
        private final Events events;
        private final boolean rewarded;
        private boolean closed;

        Showing(Dialog dialog, Events events, boolean rewarded) {
            this.dialog = dialog;
            this.events = events;
            this.rewarded = rewarded;
        }

        public void click() {
            if (!closed) events.onClicked();
        }

        /** Dismisses the ad; a rewarded ad grants its reward before the closed event. */
        public void close() {
            if (closed) return;
            closed = true;
            if (showing == this) showing = null;
            if (dialog.isShowing()) dialog.dismiss();
            if (rewarded) events.onRewarded();
            events.onClosed();
        }
    }

    private static Showing showing;

    private FullScreenAds() {
    }

    /** The ad on screen, or null. */
    public static Showing getShowing() {
        return showing;
    }

    /**
     * Shows "&lt;Interstitial|Rewarded&gt; ad &lt;unit&gt;" over the activity (main thread only) and
     * reports onShown. Returns null, reporting nothing, when the dialog cannot be shown.
     */
    public static Showing show(Activity activity, String unit, boolean rewarded, Events events) {
        String text = (rewarded ? "Rewarded ad " : "Interstitial ad ") + unit;
        Dialog dialog;
        try {
            dialog = new Dialog(activity);
            TextView view = new TextView(activity);
            view.setText(text);
            dialog.setContentView(view);
            Showing ad = new Showing(dialog, events, rewarded);
            view.setOnClickListener(v -> ad.click());
            dialog.setOnCancelListener(d -> ad.close());
            dialog.show();
            showing = ad;
            events.onShown();
            return ad;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static void clear() {
        Showing ad = showing;
        showing = null;
        if (ad != null && ad.dialog.isShowing()) ad.dialog.dismiss();
    }
}
