package com.velvovik.adapters.pangle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.velvovik.mediation.core.PreloadableRequest;

/**
 * Loading comes from PangleBiddingAd; this type only adds the Pangle interstitial load listener
 * interface.
 */
public final class PangleInterstitialLoader extends PangleBiddingAd implements PAGInterstitialAdLoadListener {

    public PangleInterstitialLoader(@NonNull PreloadableRequest source) {
        super(source);
    }
}
