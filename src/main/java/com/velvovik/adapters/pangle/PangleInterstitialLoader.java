package com.velvovik.adapters.pangle;

import androidx.annotation.NonNull;

import com.velvovik.mediation.core.PreloadableRequest;

/**
 * Loading comes from PangleBiddingAd, whose PAGLoadListener takes a Pangle load of any format (one
 * class cannot also be Pangle's interstitial load listener, a second PAGLoadListener type).
 */
public final class PangleInterstitialLoader extends PangleBiddingAd {

    public PangleInterstitialLoader(@NonNull PreloadableRequest source) {
        super(source);
    }
}
