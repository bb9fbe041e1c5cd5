/*
 * Counts the seconds a banner is more than half visible and restarts its load once the count
 * reaches the refresh interval. resumeRefresh schedules run on the UI executor one second out.
 * Each run adds a second while the container passes the visibility check; when the count reaches
 * refreshSec, or SdkConfig.INSTANCE.refreshInterval if refreshSec is negative, it clears
 * isRefreshing and calls restartLoad. The banner is held through a weak reference, and cancel
 * removes pending runs from the handler given by setHandler.
 */
package com.velvovik.internal.content.banner;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import com.velvovik.internal.WeakReferenceHolder;
import com.velvovik.internal.threads.Executor2;
import com.velvovik.sdk.base.AdsThreads;
import com.velvovik.sdk.base.CancellableTask;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdLog;
import unnamed.SdkConfig;

public final class BannerRefreshTask implements CancellableTask {

    public final WeakReferenceHolder adRef;
    /**
     * True from resumeRefresh until cancel, a triggered refresh, or a run that finds the view gone
     * or loading; getAndSet keeps scheduling and cancel from acting twice.
     */
    public final AtomicBoolean isRefreshing;
    public Executor2 handler;
    /**
     * Reset to 0 by BannerAdView2 when a new ad is shown or a load fails with an ad still present,
     * and by run after it triggers a refresh.
     */
    public volatile int visibleSeconds;

    public BannerRefreshTask(BannerAdView2 adView) {
        WeakReference r = new WeakReference<>(adView);
        adRef = new WeakReferenceHolder(r);
        isRefreshing = new AtomicBoolean(false);
    }

    @Override
    public final void run() {
        if (isRefreshing.get()) {
            Reference ref = adRef.ref;
            BannerAdView2 adView = (BannerAdView2) (ref != null ? ref.get() : null);

            final View view;
            if (adView != null) {
                view = adView.container;
            } else {
                view = null;
            }

            // A collected banner, a missing container or a running load stops refreshing without
            // counting.
            if (adView == null || view == null || adView.isLoading) {
                isRefreshing.set(false);
                return;
            }

            // Only count seconds while more than half of the banner is visible
            if (view.getVisibility() == View.VISIBLE) {
                Rect rect = new Rect();
                if (view.getLocalVisibleRect(rect)) {
                    // Integer halves: a 320-pixel-wide view needs more than 160 visible pixels,
                    // and a 51-pixel-high one more than 25.
                    if (rect.width() > (view.getWidth() / 2)
                            && rect.height() > (view.getHeight() / 2)) {
                        visibleSeconds += 1;
                        int timeout = adView.refreshSec;
                        if (timeout < 0) timeout = SdkConfig.INSTANCE.refreshInterval;
                        // An interval below 1 never refreshes. Example: with refreshSec -1 and a
                        // config interval of 30, the count reaching 30 triggers restartLoad(2) and
                        // resets it to 0.
                        if ((timeout >= 1) && timeout <= visibleSeconds) {
                            isRefreshing.set(false);
                            AdLog.log(adView, "Refresh ad after " +
                                    visibleSeconds + " sec", 2);
                            visibleSeconds = 0;
                            adView.restartLoad(2, null);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void cancel() {
        // When refreshing was not active, nothing happens, including the removal of callbacks from
        // the handler.
        if (isRefreshing.getAndSet(false)) {
            Reference ref = adRef.ref;
            BannerAdView2 adView = (BannerAdView2) (ref != null ? ref.get() : null);
            if (adView != null) {
                AdLog.log(adView, "Refresh ad paused after " +
                        visibleSeconds + " sec", 2);
            }
            Handler d1 = handler;
            if (d1 != null) {
                d1.removeCallbacks(this);
            }
            handler = null;
        }
    }

    @Override
    public final void setHandler(Executor2 handler) {
        this.handler = handler;
    }

    public final void resumeRefresh(BannerAdView2 adView) {
        adView.getClass();

        if (adView.currentAd2 != null && !adView.isSuspended
                && !adView.isLoading) {
            int d1 = adView.refreshSec;
            if (d1 < 0) d1 = SdkConfig.INSTANCE.refreshInterval;
            // Resumes only with an interval of at least 1 not yet passed by the count: interval 30
            // with 12 seconds counted resumes, with 31 it does not. getAndSet prevents a second
            // schedule while one is active.
            if (d1 >= 1 && d1 >= visibleSeconds) {
                if (!isRefreshing.getAndSet(true)) {
                    AdLog.log(adView, "Refresh ad resumed from " +
                            visibleSeconds + " sec", 2);
                    AdsThreads.uiExecutor.schedule(1000, this);
                }
            }
        }
    }

    @Override
    public final boolean isActive() {
        return isRefreshing.get();
    }
}
