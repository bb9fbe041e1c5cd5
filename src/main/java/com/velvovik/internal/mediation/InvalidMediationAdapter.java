/*
 * Placeholder ad source shared as one INSTANCE, whose config holds error code 0 "Adapter is not
 * valid". It reports fixed version strings, initializes nothing and has no activity class.
 */
package com.velvovik.internal.mediation;

import com.velvovik.mediation.core.AdRequestSource;
import com.velvovik.mediation.core.InitRequest;

import unnamed.AdError2;

public final class InvalidMediationAdapter extends AdRequestSource {

    public static final InvalidMediationAdapter INSTANCE = new InvalidMediationAdapter();

    static {
        // Set once at class load, so every user of INSTANCE sees the same error.
        INSTANCE.getConfig$com_velvovik_sdk_android_release().error = new AdError2(0, "Adapter is not valid");
    }

    @Override
    public final Class<?> getActivityClass() throws ClassNotFoundException {
        // Always throws, because this adapter has no activity.
        throw new ClassNotFoundException();
    }

    @Override
    public final String getAdapterVersion() {
        return "1.0.0.0";
    }

    @Override
    public final String getSDKVersion() {
        return "1.0.0";
    }

    @Override
    public final void initAds(InitRequest params) {
        // Nothing to initialize for an invalid adapter
    }
}
