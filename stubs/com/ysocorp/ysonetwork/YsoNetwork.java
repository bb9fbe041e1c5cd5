// Stand-in for the YSO SDK class com.ysocorp.ysonetwork.YsoNetwork, which no registry serves.
// initialize answers on the main thread: Initialized for a context, NotInitialized without one
// (the adapter passes no app key). Each load answers on the main thread from its id: an id
// containing "nofill" gets NoFill, any other a loaded ad, which the matching show displays once
// (YNAdsDisplay, reached with getAd(id) to click and close it). No networking, no threads.
package com.ysocorp.ysonetwork;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ysocorp.ysonetwork.enums.YNEnumActionError;
import com.ysocorp.ysonetwork.enums.YNEnumInitializationStatus;

public final class YsoNetwork {
    private static volatile YNEnumInitializationStatus status = YNEnumInitializationStatus.NotInitialized;

    private YsoNetwork() {
    }

    /** Hears the answer to a load. */
    public interface ActionLoad {
        void onLoad(YNEnumActionError error);
    }

    /** Hears a shown ad: its display (with its view), clicks, and its close. */
    public interface ActionDisplay {
        void onDisplay(View view);

        void onClick();

        void onClose(boolean displayed, boolean completed);
    }

    public static String getSdkVersion() {
        return "1.3.6";
    }

    public static void initialize(Context context) {
        if (status == YNEnumInitializationStatus.Initialized) return;
        status = YNEnumInitializationStatus.Initializing;
        final boolean valid = context != null;
        new Handler(Looper.getMainLooper()).post(() -> status = valid
                ? YNEnumInitializationStatus.Initialized
                : YNEnumInitializationStatus.NotInitialized);
    }

    public static YNEnumInitializationStatus initializationStatus() {
        return status;
    }

    public static boolean isInitialized() {
        return status == YNEnumInitializationStatus.Initialized;
    }

    /** The bidding signal, or null while the SDK is not initialized. */
    public static String getSignal() {
        return isInitialized() ? "yso-signal:" + getSdkVersion() : null;
    }

    public static void interstitialLoad(String id, String bidResponse, ActionLoad action) {
        YNManager.load(id, YNManager.INTERSTITIAL, action);
    }

    public static void rewardedLoad(String id, String bidResponse, ActionLoad action) {
        YNManager.load(id, YNManager.REWARDED, action);
    }

    public static void bannerLoad(String id, String bidResponse, ActionLoad action) {
        YNManager.load(id, YNManager.BANNER, action);
    }

    public static void interstitialShow(String id, ActionDisplay action, Activity activity) {
        YNManager.show(id, YNManager.INTERSTITIAL, action, activity);
    }

    public static void rewardedShow(String id, ActionDisplay action, Activity activity) {
        YNManager.show(id, YNManager.REWARDED, action, activity);
    }

    public static void bannerShow(String id, ActionDisplay action, Activity activity) {
        YNManager.show(id, YNManager.BANNER, action, activity);
    }

    /** The ad shown under the id, or null: the handle for clicking and closing it. */
    public static YNAdsDisplay getAd(String id) {
        YNManager.YNRequest request = YNManager.get(id);
        return request == null ? null : request.display;
    }
}
