package com.talmevex.adsdk.ad;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.api.Ad;
import com.talmevex.adsdk.api.AdBid;
import com.talmevex.adsdk.api.AdError;
import com.talmevex.adsdk.api.AdListener;
import com.talmevex.adsdk.api.AdRequest2;
import com.talmevex.adsdk.api.ad.ReportableAd;
import com.talmevex.adsdk.api.core.AdSourceSpec;
import com.talmevex.adsdk.api.core.BaseAdInfo;
import com.talmevex.adsdk.controller.core.AdSlotInfo;
import com.talmevex.adsdk.inner.events.EventParams;
import com.talmevex.adsdk.inner.events.EventReporter;

/**
 * Base of the SDK's ads: the source it was served from, its request, its creative and state, the
 * app's listener, and the events it reports (load, show, click, close).
 */
public abstract class BaseAd implements Ad, ReportableAd {
    @NonNull
    protected final AdSourceSpec spec;
    @NonNull
    protected final AdRequest2 request;
    @NonNull
    protected final BaseAdInfo adInfo;
    @Nullable
    protected AdListener listener;
    /** The presenter showing the ad, if any. */
    @Nullable
    public Callback callback;
    private long loadedAt;
    private boolean loaded;
    private boolean destroyed;

    protected BaseAd(@NonNull AdSourceSpec spec, @NonNull AdRequest2 request) {
        this.spec = spec;
        this.request = request;
        this.adInfo = new BaseAdInfo(spec.ad);
    }

    @Override
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
    }

    @Override
    public boolean hasExpired() {
        return loaded && SystemClock.elapsedRealtime() - loadedAt >= adInfo.getExpireMs();
    }

    @Override
    public String getCreativeId() {
        return spec.bid.getCrid();
    }

    @Override
    public AdBid getBid() {
        return spec.bid;
    }

    @NonNull
    public final AdSourceSpec getSpec() {
        return spec;
    }

    @NonNull
    public final BaseAdInfo getAdInfo() {
        return adInfo;
    }

    public boolean isLoaded() {
        return loaded && !destroyed;
    }

    @Override
    public void beforeLoaded() {
        loadedAt = SystemClock.elapsedRealtime();
        loaded = true;
    }

    @Override
    public void afterLoaded() {
        report("load");
    }

    @Override
    public void onLoadFailed(int code, String message) {
        report("load_fail");
    }

    /** Reports the SDK event [action] of this ad, with its request and bid. */
    public final void report(String action) {
        EventReporter.getInstance().report(action, EventParams.buildParams(action,
                new AdSlotInfo(request.adUnitId, request.getAdType()), request, spec.bid));
    }

    public void notifyDisplayed() {
        report("show");
        if (listener != null) listener.onAdDisplayed();
    }

    public void notifyOpened() {
        if (listener != null) listener.onAdOpened();
    }

    public void notifyClicked() {
        report("click");
        if (listener != null) listener.onAdClicked();
    }

    public void notifyClosed() {
        report("close");
        if (listener != null) listener.onAdClosed();
    }

    public void notifyError(AdError error) {
        if (listener != null) listener.onAdError(error);
    }

    /** What the ad asks of the presenter that shows it. */
    public interface Callback {
        boolean isClosed();

        /** The type of the page on screen (1 the main page). */
        int getPageType();

        boolean canGoBack();

        boolean canDismiss();

        /** The ad closes on page state [state]: its timers stop. */
        void releaseTimers(int state);
    }
}
