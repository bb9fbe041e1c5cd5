/*
 * Receives Maticoo native load callbacks and reports the first outcome to loadListener, wrapping a
 * loaded ad in MaticooNativeAd. A display failure that arrives while the load is still pending is
 * reported as a load failure. Displayed, closed and clicked callbacks are ignored.
 */
package com.velvovik.adapters.maticoo;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.BiddingAd;
import com.maticoo.sdk.ad.nativead.NativeAd;
import com.maticoo.sdk.ad.nativead.NativeAdListener;
import com.maticoo.sdk.ad.utils.error.Error;

import org.jetbrains.annotations.NotNull;

import unnamed.AdError2;

public final class MaticooNativeListener extends NativeAdListener implements BiddingAd {

    /**
     * Public and never assigned in this class; each callback that reports to it also clears it.
     */
    public AdLoadRequest loadListener;

    @Override
    public void onAdLoadSuccess(@NotNull String placement, @NotNull NativeAd nativeAd) {
        // A wrapper is created only when a request is waiting; otherwise the loaded ad is left
        // unwrapped.
        if (loadListener != null)
            loadListener.onLoaded(new MaticooNativeAd(nativeAd));
        loadListener = null;
    }

    @Override
    public void onAdLoadFailed(@NotNull String placement, @NotNull Error error) {
        if (loadListener != null) loadListener.onLoadFailed(AdapterHelper.mapMaticooError(error));
        loadListener = null;
    }

    @Override
    public void onAdDisplayed(@NotNull String placement) {
    }

    @Override
    public void onAdDisplayFailed(@NotNull String placement, @NotNull Error error) {
        AdError2 cause = AdapterHelper.mapMaticooError(error);
        // The display failure settles the pending load as failed, using the same error mapping as
        // onAdLoadFailed.
        if (loadListener != null) loadListener.onLoadFailed(cause);
        loadListener = null;
    }

    @Override
    public void onAdClosed(@NotNull String placement) {
    }

    @Override
    public void onAdClicked(@NotNull String placement) {
    }
}
