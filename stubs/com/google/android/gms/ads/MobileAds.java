// Stand-in for Google Mobile Ads' class com.google.android.gms.ads.MobileAds, which no registry
// serves here. initialize checks the application id in the app's manifest meta-data
// (ca-app-pub-<16 digits>~<10 digits>): without a valid one it throws IllegalStateException, as the
// SDK refuses to start; with one the listener hears at once that the SDK is READY, on the main
// thread.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.AdEngine;

import java.util.Collections;
import java.util.Map;

public final class MobileAds {
    private MobileAds() {
    }

    public static VersionInfo getVersion() {
        return new VersionInfo(23, 6, 0);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdEngine.checkApplicationId(context);
        if (listener == null) return;
        AdapterStatus ready = new AdapterStatus() {
            @Override
            public State getInitializationState() {
                return State.READY;
            }

            @Override
            public String getDescription() {
                return "Ready";
            }
        };
        Map<String, AdapterStatus> statuses = Collections.singletonMap(MobileAds.class.getName(), ready);
        InitializationStatus status = () -> statuses;
        AdEngine.post(() -> listener.onInitializationComplete(status));
    }
}
