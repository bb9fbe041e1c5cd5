// Stand-in for Maticoo's SDK class com.maticoo.sdk.core.MaticooAds, which no registry serves.
// Here init accepts a 64-character app key and answers the InitCallback on the main thread
// (onSuccess, or onError with InternalError 111 for any other key); the privacy setters keep the
// flags; the bidding token is given only once init has succeeded. No networking.
package com.maticoo.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.maticoo.sdk.InitConfiguration;
import com.maticoo.sdk.utils.error.InternalError;

import java.util.Map;

public final class MaticooAds {
    /** Init error code for an app key that is missing or not 64 characters long. */
    private static final int INVALID_APP_KEY = 111;

    private static volatile boolean initialized;
    private static volatile Boolean gdprConsent;
    private static volatile Boolean doNotTrack;

    private MaticooAds() {
    }

    public static String getSDKVersion() {
        return "1.8.6.3";
    }

    public static void init(Context context, InitConfiguration configuration, InitCallback callback) {
        String appKey = configuration == null ? null : configuration.getAppKey();
        final boolean valid = context != null && appKey != null && appKey.length() == 64;
        if (valid) {
            initialized = true;
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) {
                callback.onSuccess();
            } else {
                callback.onError(new InternalError(INVALID_APP_KEY, "Invalid app key"));
            }
        });
    }

    public static boolean isInit() {
        return initialized;
    }

    /** A bidding token for the unit, or null while the SDK is not initialized. */
    public static String getBiddingToken(String unitId, Map<String, ?> extras) {
        if (!initialized || unitId == null) {
            return null;
        }
        return "token:" + unitId;
    }

    public static void setGDPRConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void setDoNotTrackStatus(boolean status) {
        doNotTrack = status;
    }
}
