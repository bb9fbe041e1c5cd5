/*
 * Fires a delayed impression that AdMobUtils.reportImpression schedules for an ad it holds only
 * weakly. If the ad has been collected, or has no listener by then, run does nothing.
 */
package com.velvovik.adapters.google;

import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediationAd;

import java.lang.ref.WeakReference;

import unnamed.AdLog;

public final class ImpressionRunnable implements Runnable {

    public final WeakReference reference;

    public ImpressionRunnable(WeakReference reference) {
        this.reference = reference;
    }

    @Override
    public void run() {
        // The cast assumes the reference was made for a MediationAd, as reportImpression does.
        MediationAd ad = (MediationAd) reference.get();
        if (ad != null) {
            AdEventListener listener = ad.getListener();
            if (listener != null) {
                if (ServiceLocator.isDebugMode()) {
                    AdLog.log(listener, "(D) Auto impression after delay", 2);
                }
                listener.onAdImpression(ad);
            }
        }
    }
}
