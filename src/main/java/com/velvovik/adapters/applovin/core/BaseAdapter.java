/*
 * Shared base for the MAX bridge adapters, holding the ad format, price, the current MediationAd
 * and the activity used for showing. It implements the mediation AdEventListener, so the ad
 * reports its events back here, and subclasses turn them into AppLovin callbacks through
 * onLoadFailed, onDisplayFailed and event overrides. The expected order is loadAd, which stores
 * the ad and registers the listener, then show, which needs a stored MediationScreenAd, then
 * destroy, which releases the ad and the activity. Expiry is reported as a load failure and show
 * errors as display failures.
 */
package com.velvovik.adapters.applovin.core;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediationScreenAd;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;

import unnamed.AdError2;
import unnamed.AdFormatName;
import unnamed.AdLog;

public abstract class BaseAdapter implements AdEventListener, LogTagProvider {

    public final int format;
    public final double price;
    public Activity activity;

    /**
     * Volatile so writes from loadAd and destroy are seen on other threads; show and destroy read
     * it once into a local.
     */
    public volatile MediationAd ad;

    public BaseAdapter(int format, double price) {
        this.format = format;
        this.price = price;
    }

    /**
     * Returns null when the ad has no creative id; otherwise a one-entry bundle under
     * "creative_id".
     */
    public static Bundle creativeBundle(MediationAd ad) {
        String id = ad.getCreativeId();
        return id != null ? androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("creative_id", id)) : null;
    }

    /**
     * Subclasses call this before reporting a load, so events from the ad arrive here.
     */
    public void loadAd(MediationRequest request, MediationAd ad) {
        this.ad = ad;
        ad.setListener(this);
    }

    @Override
    public void onAdRewarded(MediationAd ad) {
    }

    @Override
    public void onAdClosed(MediationAd ad) {
    }

    /** A dismissed ad is closed. */
    @Override
    public void onAdDismissed(MediationAd ad) {
        // AppOpenAdapter and RewardedAdapter override only onAdClosed, and this routing makes
        // dismissals reach them too.
        onAdClosed(ad);
    }

    @Override
    public void notifyShown(MediationAd ad) {
    }

    @Override
    public void onAdShown(MediationAd ad) {
    }

    @Override
    public void onAdImpression(MediationAd ad) {
    }

    public void destroy() {
        MediationAd ad = this.ad;
        if (ad != null) ad.destroy();
        // With the field cleared, a later show finds no ad and reports AD_DISPLAY_FAILED.
        this.ad = null;
        activity = null;
    }

    public final void show(Activity activity) {
        MediationAd ad = this.ad;
        // Only a MediationScreenAd can show a screen. Any other ad, or none (before load or
        // after destroy), fails display at once.
        MediationScreenAd showAd = ad instanceof MediationScreenAd ? (MediationScreenAd) ad : null;
        if (showAd == null) {
            MaxAdapterError error = MaxAdapterError.AD_DISPLAY_FAILED;
            onDisplayFailed(error);
            return;
        }
        // Stored before showScreen, so getActivity called during the show returns this activity.
        this.activity = activity;
        try {
            // The listener is attached again before showing, so show events reach this adapter.
            ad.setListener(this);
            showAd.showScreen(this);
        } catch (Throwable e) {
            if (AdLog.isLoggable(this, Log.ERROR))
                AdLog.log(this, ad.getSourceName() + ": Show screen failed" + ' '
                        + Log.getStackTraceString(e), Log.ERROR);
            MaxAdapterError error = MaxAdapterError.AD_DISPLAY_FAILED;
            onDisplayFailed(error);
        }
    }

    @Override
    public final ContextService getContextService() {
        return ServiceLocator.contextService;
    }

    @Override
    public final int getFormat() {
        return format;
    }

    @Override
    public final String getLogTag() {
        // For example the format's label followed by " > Bridge".
        return AdFormatName.label(format).concat(" > Bridge");
    }

    @Override
    public final String getPlacement() {
        return null;
    }

    @Override
    public final void onAdExpired(MediationAd ad) {
        MaxAdapterError error = MaxAdapterError.AD_EXPIRED;
        onLoadFailed(error);
    }

    @Override
    public void onAdShowFailed(AdError2 error, MediationAd ad) {
        // MAX's generic display error is kept as the main code and message, and the mediation
        // error's code and message travel as the mediated-network details.
        onDisplayFailed(new MaxAdapterError(MaxAdapterError.AD_DISPLAY_FAILED.getCode(), MaxAdapterError.AD_DISPLAY_FAILED.getMessage(), error.code, error.getMessage()));
    }

    // Falls back to the current activity; reports a show failure when none is available.
    @Override
    public final Activity getActivity(MediationAd ad) {
        Activity activity = this.activity;
        if (activity == null)
            activity = ServiceLocator.contextService.getActivity();
        if (activity == null) {
            // With no activity, an AdError2 with code 13 goes through onAdShowFailed, so the
            // subclass reports AD_DISPLAY_FAILED and the caller gets null.
            onAdShowFailed(new AdError2(13, null), ad);
            return null;
        }
        return activity;
    }

    /**
     * Each subclass forwards this to its own MAX listener's load-failed callback.
     */
    public abstract void onLoadFailed(MaxAdapterError error);

    public abstract void onDisplayFailed(MaxAdapterError error);
}
