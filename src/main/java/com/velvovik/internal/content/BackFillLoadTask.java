/*
 * Hands a loaded mediation ad to its loader from a scheduled task, and holds the loader weakly so
 * that a collected loader simply drops the result. A negative cost per mille marks a back-fill ad:
 * it is logged, and a reload is scheduled when auto reload is on, while the ad is still delivered.
 * A nonnegative price resets retryCount to 0.
 */
package com.velvovik.internal.content;

import android.util.Log;

import com.velvovik.mediation.core.MediationAd;

import java.lang.ref.WeakReference;

import unnamed.AdLog;

public final class BackFillLoadTask
        extends com.velvovik.internal.threads.ScheduledTask {
    public final WeakReference adRef;
    public final MediationAd adData;

    public BackFillLoadTask(WeakReference ad, MediationAd adData2) {
        this.adRef = ad;
        this.adData = adData2;
    }

    @Override
    public final void run() {
        this.cancelHandle = null;
        com.velvovik.internal.content.AdContentLoader2 loader = (com.velvovik.internal.content.AdContentLoader2) this.adRef.get();
        if (loader != null) {
            loader.isSuspended = false;
            MediationAd mediationAd = this.adData;
            if (mediationAd.getCostPerMille() < 0.0d) {
                if (AdLog.isLoggable(loader, 3)) {
                    AdLog.log(loader, mediationAd.getSourceName() + (char) ':' + " Apply back fill ad", 3);
                }
                if (loader.autoReloadEnabled) {
                    loader.scheduleReload();
                }
            } else {
                loader.retryCount = 0;
            }
            try {
                loader.onAdReady(mediationAd);
            } catch (Throwable th) {
                AdLog.log(loader, "On Ad Loaded " + Log.getStackTraceString(th), 6);
            }
        }
    }
}
