/*
 * Wraps a loaded AppOpenAd as a MediatedAd. showScreen attaches a new FullScreenListener for
 * content and paid events and shows the ad in the listener's activity. destroy removes the content
 * callback and destroys the core ad of the bridge wrapper, if there is one.
 */
package com.velvovik.adapters.google;

import android.app.Activity;

import com.velvovik.adapters.google.wrapper.AdapterBridge;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdapter extends MediatedAd
        implements BidResult {

    /**
     * Set by AppOpenLoader before the adapter is handed out; destroy and showScreen expect it to
     * be non-null.
     */
    public AppOpenAd appOpenAd;
    public AdapterBridge wrapper;

    @Override
    public void destroy() {
        super.destroy();
        appOpenAd.setFullScreenContentCallback(null);
        AdapterBridge wrapper = this.wrapper;
        if (wrapper != null) {
            wrapper.coreAd.destroy();
        }
        this.wrapper = null;
    }

    @Override
    public void showScreen(AdEventListener listener) {
        AppOpenAd appOpenAd = this.appOpenAd;
        Activity activity = listener.getActivity(this);
        // With no activity nothing is shown and no callback fires.
        if (activity == null) return;

        FullScreenListener fullScreenListener = new FullScreenListener(this, wrapper);
        appOpenAd.setFullScreenContentCallback(fullScreenListener);
        appOpenAd.setOnPaidEventListener(fullScreenListener);
        appOpenAd.setImmersiveMode(true);
        appOpenAd.show(activity);
    }
}
