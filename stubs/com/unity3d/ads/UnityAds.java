// Stand-in for Unity Ads' class com.unity3d.ads.UnityAds, which no registry here serves. initialize
// takes a game id of digits only (else INVALID_ARGUMENT). Every answer comes on the main thread.
// A load (internal.AdRules) fails before initialization (INITIALIZE_FAILED); else by its ad markup
// when it has one (empty: INVALID_ARGUMENT), by the placement id otherwise: "nofill" gets NO_FILL,
// "error" INTERNAL_ERROR, any other an ad. show finds the ad loaded under the options' object id
// (else NOT_READY) and shows it in a dialog (internal.AdRules.getShowing()); one ad shows once.
// getToken gives a fresh bidding token.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.internal.AdRules;

public final class UnityAds {
    private UnityAds() {
    }

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR, TIMEOUT }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    public static String getVersion() {
        return "4.12.0";
    }

    public static boolean isInitialized() {
        return AdRules.initialized;
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        AdRules.post(() -> {
            if (gameId == null || !gameId.matches("\\d+")) {
                listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Invalid game id: " + gameId);
                return;
            }
            AdRules.initialized = true;
            listener.onInitializationComplete();
        });
    }

    /** A fresh bidding token. */
    public static void getToken(IUnityAdsTokenListener listener) {
        AdRules.post(() -> listener.onUnityAdsTokenReady("unity:" + java.util.UUID.randomUUID()));
    }

    public static void load(String placementId, UnityAdsLoadOptions options, IUnityAdsLoadListener listener) {
        AdRules.post(() -> {
            String[] error = AdRules.loadError(placementId, options);
            if (error != null) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.valueOf(error[0]), error[1]);
                return;
            }
            AdRules.loaded(options.getObjectId(), placementId);
            listener.onUnityAdsAdLoaded(placementId);
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        AdRules.post(() -> AdRules.show(activity, placementId, options.getObjectId(), listener));
    }
}
