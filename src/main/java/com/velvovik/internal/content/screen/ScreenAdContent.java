/*
 * Ad content for full-screen formats that holds the current show listener and an optional app-open
 * callback, and hands loaded ads to the inherited load handler.
 */
package com.velvovik.internal.content.screen;

import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.mediation.core.AdLoadCallback2;
import com.velvovik.mediation.core.BidLoadCallback;
import com.velvovik.mediation.core.ExtraAdCallback;
import com.velvovik.mediation.core.MediationScreenAd;

import unnamed.AppOpenCallback;
import unnamed.ShowListener;

public final class ScreenAdContent extends NativeAdContent
        implements ExtraAdCallback,
        AdLoadCallback2,
        BidLoadCallback {

    /**
     * Listener for the current show. ScreenAd sets it to null after a close or a failed show.
     */
    public ShowListener callback;
    /**
     * h reads this when a load fails or an ad becomes ready, then sets it to null, so it acts on
     * one load only.
     */
    public AppOpenCallback appOpenCallback;

    public ScreenAdContent(int format, String unitId) {
        super(format, unitId);
        layoutType = 0;
    }

    @Override
    public final void onLoaded(MediationScreenAd value) {
        // Throws NullPointerException on a null ad before handleLoaded runs.
        value.getClass();
        handleLoaded(value, null);
    }
}
