package com.velvovik.mediation.core;

import com.velvovik.mediation.MediatedNativeAd;

/** A native ad request. */
public interface AdLoadRequest extends MediationRequest {
    boolean isFlagEnabled();

    int getLayoutType();

    /** Where the AdChoices mark goes: the top right corner unless a request says otherwise. */
    default int getAdChoicesPlacement() {
        return 1;
    }

    /** Native video starts muted unless a request says otherwise. */
    default boolean getStartMuted() {
        return true;
    }

    void onLoaded(MediatedNativeAd ad);
}
