// Part of the stand-in for the Bigo Ads SDK, which no registry serves: the SDK's state (the
// context it started with), the load rule all formats share, the bid notices, and the test's
// handle on the full-screen ad on screen (getShowing(): click() and close()). reset() forgets it.
package sg.bigo.ads.api.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.ScreenDialog;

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
    private static volatile ScreenDialog showing;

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

    public static ScreenDialog getShowing() {
        return ScreenDialog.open(showing);
    }

    static void show(Context activity, BaseAd ad) {
        showing = ScreenDialog.show(activity, "Bigo ad " + ad.slotId, () -> {
            if (ad.listener != null) ad.listener.onAdClicked();
        }, ad::onClosed);
        if (ad.listener != null) {
            ad.listener.onAdOpened();
            ad.listener.onAdImpression();
        }
    }
}
