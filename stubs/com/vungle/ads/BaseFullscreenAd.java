// Stand-in for the Vungle SDK's class com.vungle.ads.BaseFullscreenAd, which no registry serves: a
// full-screen ad. play shows a loaded ad once, in a dialog (internal.SdkState.getShowing()), and
// reports onAdStart and onAdImpression; an ad not loaded (or already played) gets onAdFailedToPlay
// with AD_NOT_LOADED. Closing it reports onAdEnd.
package com.vungle.ads;

import android.content.Context;

import com.vungle.ads.internal.SdkState;

public abstract class BaseFullscreenAd extends BaseAd {
    BaseFullscreenAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void play(Context context) {
        if (!loaded || played) {
            VungleError error = new VungleError(VungleError.AD_NOT_LOADED, "Ad is not loaded");
            post(listener -> listener.onAdFailedToPlay(this, error));
            return;
        }
        played = true;
        SdkState.show(context != null ? context : this.context, "Vungle ad " + placementId, this::clicked, () -> {
            beforeEnd();
            fire(listener -> listener.onAdEnd(this));
        });
        post(listener -> {
            listener.onAdStart(this);
            listener.onAdImpression(this);
        });
    }

    /** Runs when the ad on screen closed, before onAdEnd. */
    void beforeEnd() {
    }
}
