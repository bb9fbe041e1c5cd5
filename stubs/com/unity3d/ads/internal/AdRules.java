// Part of the stand-in for Unity Ads, which no registry here serves: the load rule the full-screen
// and banner loads share, the loaded full-screen ads, and the test's handle on the one on screen
// (getShowing(): click() and close(); closing completes it). reset() forgets it all.
package com.unity3d.ads.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;

import standin.ScreenDialog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdRules {
    public static volatile boolean initialized;
    /** Placement ids of the loaded ads, by object id. */
    private static final Map<String, String> LOADED = new ConcurrentHashMap<>();
    private static volatile ScreenDialog showing;

    private AdRules() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void reset() {
        initialized = false;
        LOADED.clear();
        showing = null;
    }

    /** The load's error as {UnityAdsLoadError name, message}, or null when it loads. */
    public static String[] loadError(String placementId, UnityAdsLoadOptions options) {
        if (!initialized) return new String[]{"INITIALIZE_FAILED", "Unity Ads is not initialized"};
        String markup = options != null ? options.getAdMarkup() : null;
        if (markup != null && markup.isEmpty()) return new String[]{"INVALID_ARGUMENT", "Empty ad markup"};
        String source = markup != null ? markup : placementId == null ? "" : placementId;
        if (source.contains("nofill")) return new String[]{"NO_FILL", "No fill for " + placementId};
        if (source.contains("error")) return new String[]{"INTERNAL_ERROR", "Internal error"};
        return null;
    }

    public static void loaded(String objectId, String placementId) {
        LOADED.put(objectId != null ? objectId : placementId, placementId);
    }

    public static ScreenDialog getShowing() {
        return ScreenDialog.open(showing);
    }

    public static void show(Activity activity, String placementId, String objectId, IUnityAdsShowListener listener) {
        if (!initialized) {
            listener.onUnityAdsShowFailure(placementId, UnityAds.UnityAdsShowError.NOT_INITIALIZED, "Not initialized");
        } else if (getShowing() != null) {
            listener.onUnityAdsShowFailure(placementId, UnityAds.UnityAdsShowError.ALREADY_SHOWING, "An ad is on screen");
        } else if (LOADED.remove(objectId != null ? objectId : placementId) == null) {
            listener.onUnityAdsShowFailure(placementId, UnityAds.UnityAdsShowError.NOT_READY, "No ad loaded for " + placementId);
        } else {
            showing = ScreenDialog.show(activity, "Unity ad " + placementId, () -> listener.onUnityAdsShowClick(placementId),
                    () -> listener.onUnityAdsShowComplete(placementId, UnityAds.UnityAdsShowCompletionState.COMPLETED));
            listener.onUnityAdsShowStart(placementId);
        }
    }
}
