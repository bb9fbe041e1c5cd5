// Stand-in for the Yandex Mobile Ads SDK's class com.yandex.mobile.ads.common.MobileAds, which no
// registry serves. initialize always succeeds (Yandex has no app id): on the main thread it keeps
// the application Context and calls onInitializationCompleted. The state is in internal.SdkState.
package com.yandex.mobile.ads.common;

import android.content.Context;

import com.yandex.mobile.ads.internal.SdkState;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        SdkState.post(() -> {
            Context appContext = context.getApplicationContext();
            SdkState.setContext(appContext != null ? appContext : context);
            if (listener != null) listener.onInitializationCompleted();
        });
    }

    /** Stand-in convenience: whether initialize has completed. */
    public static boolean isInitialized() {
        return SdkState.isInitialized();
    }

    public static String getLibraryVersion() {
        return "7.9.0";
    }
}
