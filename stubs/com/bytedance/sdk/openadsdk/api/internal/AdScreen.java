// Part of the stand-in for Pangle's SDK, which no registry serves: the SDK's state (the context it
// started with), the load rule all formats share, the bid notices it was told, and the test's
// handle on the full-screen ad on screen (getShowing(): click() and close()). reset() forgets it.
package com.bytedance.sdk.openadsdk.api.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.api.PAGLoadListener;

import standin.ScreenDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class AdScreen {
    /** The application context once the SDK started, else null. */
    public static volatile Context context;
    /** The win and loss notices of bids, in order ("win 2.0", "loss 1.5 102 admob"). */
    public static final List<String> notices = new CopyOnWriteArrayList<>();
    private static volatile ScreenDialog showing;

    private AdScreen() {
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
     * Answers a load of [slotId] on the main thread: "nofill" in it is Pangle's no ad (20001),
     * "error" a server error (50001), else an ad made by [create].
     */
    public static <T> void load(String slotId, PAGLoadListener<? super T> listener, Function<String, T> create) {
        post(() -> {
            if (context == null) listener.onError(40001, "Pangle SDK is not initialized");
            else if (slotId == null || slotId.isEmpty()) listener.onError(40002, "Empty placement id");
            else if (slotId.contains("nofill")) listener.onError(20001, "No ad");
            else if (slotId.contains("error")) listener.onError(50001, "Server error");
            else listener.onAdLoaded(create.apply(slotId));
        });
    }

    public static ScreenDialog getShowing() {
        return ScreenDialog.open(showing);
    }

    static void show(Activity activity, BaseAd ad) {
        showing = ScreenDialog.show(activity, "Pangle ad " + ad.slotId, () -> {
            if (ad.listener != null) ad.listener.onAdClicked();
        }, ad::onClosed);
        if (ad.listener != null) ad.listener.onAdShowed();
    }
}
