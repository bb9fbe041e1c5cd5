/*
 * Reports a view impression once the ad's view has been found on screen at two checks, polling on
 * the main thread every 250 ms in between. Weak references keep the tracker from holding the view
 * or the ad alive, and close cancels the polling.
 */
package com.velvovik.internal.content;

import android.graphics.Rect;
import android.view.View;

import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.sdk.base.AdsThreads;

import java.io.Closeable;
import java.lang.ref.WeakReference;

public final class ViewImpressionTracker implements Runnable, Closeable {

    public final WeakReference viewRef;
    public final WeakReference adRef;

    // Number of checks with the view visible before the impression is reported.
    public long pendingChecks;
    public final Rect visibleRect;

    public ViewImpressionTracker(View view, MediatedAd ad) {
        viewRef = new WeakReference(view);
        adRef = new WeakReference(ad);
        // Starts at 2: the first visible check drops it to 1 and reposts, and the second reports,
        // so visibility must hold across at least one 250 ms gap.
        pendingChecks = 0b10;
        visibleRect = new Rect();
        AdsThreads.uiExecutor.post(this);
    }

    @Override
    public void close() {
        // After close or a reported impression the count is 0, so a second close does nothing.
        if (pendingChecks <= 0) return;

        pendingChecks = 0;
        viewRef.clear();
        AdsThreads.uiExecutor.removeCallbacks(this);
    }

    @Override
    public void run() {
        View view = (View) viewRef.get();
        // A collected view, a collected ad or an expired ad stops polling without a report.
        if (view == null) return;

        MediatedAd ad = (MediatedAd) adRef.get();
        if (ad == null || ad.isExpired()) return;

        if (view.getGlobalVisibleRect(visibleRect) && --pendingChecks <= 0) {
            ad.onViewImpression(view);
            ad.impressionTracker = null;
        } else {
            AdsThreads.uiExecutor.postDelayed(this, 250L);
        }
    }
}
