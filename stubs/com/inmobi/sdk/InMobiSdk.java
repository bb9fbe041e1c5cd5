// Stand-in for InMobi's SDK class com.inmobi.sdk.InMobiSdk, which no registry serves. init takes
// an account id of 32 lower-case hex characters (else Error "Invalid account id") and a Context
// (else Error "No context"), and answers on the main thread; the SDK's state is in
// com.inmobi.ads.internal.SdkState.
package com.inmobi.sdk;

import android.content.Context;

import com.inmobi.ads.internal.SdkState;

import org.json.JSONObject;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        SdkState.post(() -> {
            Error error = null;
            if (accountId == null || !accountId.matches("[0-9a-f]{32}")) {
                error = new Error("Invalid account id");
            } else if (context == null) {
                error = new Error("No context");
            } else {
                Context app = context.getApplicationContext();
                SdkState.setContext(app != null ? app : context);
            }
            if (listener != null) listener.onInitializationComplete(error);
        });
    }

    public static boolean isSDKInitialized() {
        return SdkState.isInitialized();
    }

    public static String getVersion() {
        return "10.8.0";
    }
}
