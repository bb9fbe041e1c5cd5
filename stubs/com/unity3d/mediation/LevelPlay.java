// Stand-in for ironSource/LevelPlay's class LevelPlay, which no registry here serves: init with an app
// key (valid when it matches [0-9a-z]{8,}) and the app-wide impression-data listeners.
package com.unity3d.mediation;

import android.content.Context;

import com.ironsource.mediationsdk.internal.SdkState;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

/**
 * Init succeeds here only when the app key is eight or more lowercase letters or digits, with no
 * server check.
 */
public final class LevelPlay {
    private LevelPlay() {
    }

    public static String getSdkVersion() {
        // A fixed string, whatever SDK build the app targets.
        return "9.0.0";
    }

    public static void init(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        String appKey = request != null ? request.getAppKey() : null;
        boolean valid = appKey != null && appKey.matches("[0-9a-z]{8,}");
        if (valid) SdkState.initialize(context, appKey);
        if (listener == null) return;
        SdkState.post(() -> {
            if (valid) {
                listener.onInitSuccess(new LevelPlayConfiguration());
            } else {
                listener.onInitFailed(new LevelPlayInitError(IronSourceError.ERROR_CODE_INIT_FAILED, "Invalid app key"));
            }
        });
    }

    public static void addImpressionDataListener(LevelPlayImpressionDataListener listener) {
        if (listener != null && !SdkState.IMPRESSION_LISTENERS.contains(listener)) {
            SdkState.IMPRESSION_LISTENERS.add(listener);
        }
    }

    public static void removeImpressionDataListener(LevelPlayImpressionDataListener listener) {
        SdkState.IMPRESSION_LISTENERS.remove(listener);
    }
}
