/*
 * Reports a delayed show failure for a screen ad. The ad is held through a weak reference, so the
 * runnable does not keep it alive. It acts only while the ad is still the current screen ad and
 * has an attached source. Codes 1 to 3 become an AdError2 passed to onAdShowFailed; any other code
 * does nothing.
 */
package com.velvovik.internal.content.screen;

import com.velvovik.mediation.core.MediationAd;

import java.lang.ref.WeakReference;

import unnamed.AdError2;

public final class ShowErrorRunnable implements Runnable {

    public final WeakReference ref;
    public final int errorCode;

    public ShowErrorRunnable(WeakReference ref, int errorCode) {
        this.ref = ref;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        ScreenAd ad = (ScreenAd) this.ref.get();
        // A collected ad, or one that another screen ad has replaced as current, makes this report
        // stale.
        if (ad == null || ad != ScreenAd.currentScreenAd) return;

        MediationAd source = ad.currentAd2;
        if (source == null) return;

        AdError2 result;
        switch (errorCode) {
            case 1:
                result = new AdError2(13, "Ad Activity destroyed due to launcher activity restart");
                break;
            case 2:
                result = new AdError2(0, "Ad Activity was destroyed, but the dismiss callback was not triggered");
                break;
            case 3:
                result = new AdError2(0, "An unhandled error occurred, please check the logs for details");
                break;
            default:
                return;
        }
        // The attached source is passed along so the failure is tied to the ad that was showing.
        ad.onAdShowFailed(result, source);
    }
}
