// Stand-in for the AppLovin SDK's entry class com.applovin.sdk.AppLovinSdk, which no registry
// serves. There is one instance per process (getInstance); a() is the internal SDK (context,
// settings) and getAdService() loads the SDK's own ads. initialize answers on the main thread and
// succeeds only for an SDK key of 86 characters, AppLovin's key length (each initialize
// decides anew); its key is then the ad service's for bid tokens. No networking.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.sdk.l;

public final class AppLovinSdk {
    public static final String VERSION = "13.0.0";

    private static final int SDK_KEY_LENGTH = 86;
    private static AppLovinSdk instance;

    private final l internal;
    private final AppLovinAdService adService = new AppLovinAdService(this);
    private volatile boolean initialized;
    /** The SDK key of the last initialize, once it succeeded. */
    volatile String sdkKey;

    private AppLovinSdk(Context context) {
        internal = new l(context);
    }

    /** Hears the end of initialize. */
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    /** The process's SDK; the first call must give a context. */
    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            if (context == null) throw new IllegalArgumentException("No context to start the AppLovin SDK with");
            instance = new AppLovinSdk(context);
        }
        return instance;
    }

    /** The internal SDK. */
    public l a() {
        return internal;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        String sdkKey = configuration == null ? null : configuration.sdkKey;
        final boolean valid = sdkKey != null && sdkKey.length() == SDK_KEY_LENGTH;
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = valid;
            this.sdkKey = valid ? sdkKey : null;
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
        });
    }

    public boolean isInitialized() {
        return initialized;
    }
}
