/*
 * A screen ad that enforces a minimum gap between shows. Each dismiss stamps lastShownTime, and
 * getTimeout returns the larger of the locator's minimum and the milliseconds left until that gap
 * has passed. The interval from the remote configuration, stored in selectMediation, replaces the
 * default one unless it is negative.
 */
package com.velvovik.internal.content.screen;

import com.velvovik.internal.main.MainAdAdapter;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.core.MediationAd;

import unnamed.AdLog;

public final class IntervalScreenAd extends ScreenAd {

    public int defaultMinInterval;
    public int remoteMinInterval;

    public IntervalScreenAd(String placementName, int format) {
        super(placementName, format);
    }

    @Override
    public final void onDismissed(MediationAd ad) {
        // The gap is measured from the dismiss, not from the show.
        lastShownTime.set(System.currentTimeMillis());
        super.onDismissed(ad);
    }

    @Override
    public final int getTimeout() {
        int min = ServiceLocator.getMinInterval();

        // Intervals are in seconds; a negative remote value falls back to the default one
        int interval = remoteMinInterval;
        if (interval <= -1) {
            interval = defaultMinInterval;
            // Only a positive interval causes a wait, so -1 in both fields, or any non-positive
            // default, means no gap.
            if (interval == -1) interval = 0;
        }
        if (interval > 0) {
            // Example: interval 30 and last dismiss 10 000 ms ago gives nextTime 30 000 ms after
            // it, delta 20 000, so at least 20 000 is returned.
            long nextTime = lastShownTime.get() + interval * 1000L;
            long delta = nextTime - System.currentTimeMillis();
            if (delta > 0) min = Math.max(min, (int) delta);
        }
        return min;
    }

    @Override
    public final void selectMediation(MainAdAdapter provider) {
        super.selectMediation(provider);
        if (provider.isInitialized()) {
            remoteMinInterval = provider.adapterSet.minInterval;
            if (remoteMinInterval > 0) {
                AdLog.log(this, "Min interval locked to " + remoteMinInterval + " by remote configuration", 3);
            }
        }
    }
}
