/*
 * Re-requests an ad for a weakly held loader when the scheduled time comes, using load mode 1 and
 * the loader's content format.
 */
package com.velvovik.internal.content;

import com.velvovik.internal.services.ServiceLocator;

import java.lang.ref.WeakReference;

import unnamed.AdLog;

public final class RetryLoadTask
        extends com.velvovik.internal.threads.ScheduledTask {
    public final WeakReference adRef;

    public RetryLoadTask(WeakReference ad) {
        this.adRef = ad;
    }

    @Override
    public final void run() {
        this.cancelHandle = null;
        com.velvovik.internal.content.AdContentLoader2 ad = (com.velvovik.internal.content.AdContentLoader2) this.adRef.get();
        // tryDefer is evaluated before autoReloadEnabled, so this task can be handed off for later
        // even when auto reload is off. Nothing happens if the loader has been collected.
        if (ad != null && !ServiceLocator.tryDefer(this) && ad.autoReloadEnabled) {
            AdLog.log(ad, "Automatic request retry #" + ad.retryCount, 3);
            ad.loadMode = 1;
            ad.loadAd(ad.content.format);
        }
    }
}
