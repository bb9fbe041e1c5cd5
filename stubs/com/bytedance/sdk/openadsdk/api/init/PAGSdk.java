// Stand-in for Pangle's SDK, which no registry serves: it starts with an app id of digits, and
// refuses any other.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.internal.AdScreen;

public final class PAGSdk {
    private PAGSdk() {
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static String getSDKVersion() {
        return "7.1.0.0";
    }

    public static boolean isInitSuccess() {
        return AdScreen.context != null;
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        String appId = config.appId;
        if (appId == null || !appId.matches("\\d+")) {
            AdScreen.post(() -> callback.fail(4000, "Invalid app id: " + appId));
            return;
        }
        AdScreen.context = context.getApplicationContext();
        AdScreen.post(callback::success);
    }
}
