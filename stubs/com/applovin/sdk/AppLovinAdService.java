// Stand-in for the AppLovin SDK's class com.applovin.sdk.AppLovinAdService, which no registry
// serves. A load answers on the main thread from its zone id or ad token: one containing "nofill"
// gets the no-fill code 204, one containing "error" (or none) the internal error -1, any other an
// ad. A bid token is made from the initialized SDK's key and a count (none before init).
// No networking.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.sdk.AppLovinAdImpl;

public final class AppLovinAdService {
    private static final int NO_FILL = 204;
    private static final int INTERNAL_ERROR = -1;

    private final AppLovinSdk sdk;
    private final java.util.concurrent.atomic.AtomicInteger bidTokens = new java.util.concurrent.atomic.AtomicInteger();

    AppLovinAdService(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    /** A fresh bid token, or null before the SDK is initialized. */
    public String getBidToken() {
        String key = sdk.sdkKey;
        return key != null ? "applovin:" + key.substring(0, 8) + ":" + bidTokens.incrementAndGet() : null;
    }

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        load(zoneId, listener);
    }

    public void loadNextAdForAdToken(String adToken, AppLovinAdLoadListener listener) {
        load(adToken, listener);
    }

    private static void load(String id, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (id != null && id.contains("nofill")) {
                listener.failedToReceiveAd(NO_FILL);
            } else if (id == null || id.contains("error")) {
                listener.failedToReceiveAd(INTERNAL_ERROR);
            } else {
                listener.adReceived(new AppLovinAdImpl(id));
            }
        });
    }
}
