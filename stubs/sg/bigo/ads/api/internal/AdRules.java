// Part of the stand-in for the Bigo Ads SDK, which no registry serves: the SDK's state (the
// context it started with), the load rule all formats share, the bid notices, and the test's
// handle on the full-screen ad on screen (getShowing(): click() and close()). reset() forgets it.
package sg.bigo.ads.api.internal;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;

public final class AdRules {
    /** The application context once the SDK started, else null. */
    public static volatile Context context;
    /** The win and loss notices of bids, in order ("win 2.0", "loss 1.5 Applovin 101"). */
    public static final List<String> notices = new CopyOnWriteArrayList<>();
    private static volatile Showing showing;

    private AdRules() {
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
     * Answers a load on the main thread from the bid's markup when there is one, else from the
     * slot id: "nofill" is no fill, "error" an internal error, else an ad made by [create].
     */
    public static void load(String slotId, String bid, AdLoadListener listener, Function<String, Ad> create) {
        post(() -> {
            String source = bid != null ? bid : slotId == null ? "" : slotId;
            if (context == null) listener.onError(new AdError(AdError.ERROR_CODE_UNINITIALIZED, "Bigo Ads is not initialized"));
            else if (source.contains("nofill")) listener.onError(new AdError(AdError.ERROR_CODE_NO_FILL, "No fill"));
            else if (source.contains("error")) listener.onError(new AdError(AdError.ERROR_CODE_INTERNAL_ERROR, "Internal error"));
            else listener.onAdLoaded(create.apply(slotId));
        });
    }

    public static Showing getShowing() {
        return showing;
    }

    static void show(Context activity, BaseAd ad) {
        TextView text = new TextView(activity);
        text.setText("Bigo ad " + ad.slotId);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(text);
        dialog.show();
        showing = new Showing(ad, dialog);
        if (ad.listener != null) {
            ad.listener.onAdOpened();
            ad.listener.onAdImpression();
        }
    }

    /** The full-screen ad on screen. */
    public static final class Showing {
        private final BaseAd ad;
        private final Dialog dialog;

        Showing(BaseAd ad, Dialog dialog) {
            this.ad = ad;
            this.dialog = dialog;
        }

        public void click() {
            if (ad.listener != null) ad.listener.onAdClicked();
        }

        /** The user watched to the end and closed (or skipped) the ad. */
        public void close() {
            showing = null;
            dialog.dismiss();
            ad.onClosed();
        }
    }
}
