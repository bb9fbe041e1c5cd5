/*
 * Wraps a MediatedNativeAd as a MAX native ad built from the given builder, keeping the mediation
 * ad available.
 */
package com.velvovik.adapters.applovin.core;

import android.view.ViewGroup;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.velvovik.mediation.MediatedNativeAd;

import java.util.List;

public final class NativeMaxAd extends MaxNativeAd {

    public final MediatedNativeAd mediationAd;

    public NativeMaxAd(MediatedNativeAd mediationAd, Builder builder) {
        super(builder);
        this.mediationAd = mediationAd;
    }

    @Override
    public boolean prepareForInteraction(List clickableViews, ViewGroup container) {
        // Reports preparation as done without using the given views or container.
        return true;
    }

    @Override
    public boolean isContainerClickable() {
        return false;
    }

    @Override
    public boolean shouldPrepareViewForInteractionOnMainThread() {
        // Asks MAX to run view preparation on the main thread.
        return true;
    }
}
