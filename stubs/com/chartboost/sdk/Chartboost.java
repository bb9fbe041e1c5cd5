// Stand-in for Chartboost's SDK class com.chartboost.sdk.Chartboost, which no registry serves.
// startWithAppId succeeds (on the main thread) for an app id of 24 and a signature of 40 lower-case
// hex characters, else reports StartError INVALID_CREDENTIALS "Invalid app id or signature".
// getBidderToken gives a fresh "cb_token_<n>", before the start too. The state is in
// internal.SdkState.
package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;
import com.chartboost.sdk.internal.SdkState;

public final class Chartboost {
    private Chartboost() {
    }

    /** Starts the SDK; onStartCompleted gets null on success. */
    public static void startWithAppId(Context context, String appId, String appSignature, StartCallback callback) {
        SdkState.post(() -> {
            if (appId == null || !appId.matches("[0-9a-f]{24}")
                    || appSignature == null || !appSignature.matches("[0-9a-f]{40}")) {
                callback.onStartCompleted(new StartError(StartError.Code.INVALID_CREDENTIALS,
                        new Exception("Invalid app id or signature")));
                return;
            }
            Context appContext = context.getApplicationContext();
            SdkState.start(appContext != null ? appContext : context);
            callback.onStartCompleted(null);
        });
    }

    public static boolean isSdkStarted() {
        return SdkState.getContext() != null;
    }

    public static String getSDKVersion() {
        return "9.8.0";
    }

    public static String getBidderToken() {
        return SdkState.nextToken();
    }
}
