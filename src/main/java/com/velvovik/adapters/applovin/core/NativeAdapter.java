/*
 * Adapts a mediated native ad to AppLovin MAX's native adapter callbacks. loadAd runs the base
 * load, then posts a DispatchTask with selector 0 that builds the MAX ad and calls
 * listener.onNativeAdLoaded. Click, impression and load-failure events go to the same listener,
 * while show failures go to the AdEventListener held weakly in adapterRef. destroy() clears both
 * references, after which these callbacks do nothing.
 */
package com.velvovik.adapters.applovin.core;

import android.app.Application;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.velvovik.mediation.MediatedNativeAd;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.sdk.base.AdsThreads;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import unnamed.AdError2;

public final class NativeAdapter extends BaseAdapter {

    /**
     * Set outside this class; every use checks it for null, so events arriving before it is set or
     * after destroy() are dropped.
     */
    public MaxNativeAdAdapterListener listener;
    /**
     * Weak, so this adapter does not keep the listener alive; get() may return null once it is
     * collected.
     */
    public WeakReference adapterRef;

    public NativeAdapter(int adSize, double verificationFraction) {
        super(adSize, verificationFraction);
    }

    @Override
    public final void loadAd(MediationRequest request, MediationAd data) {
        request.getClass();
        data.getClass();
        // data must be a MediatedNativeAd, or this cast throws ClassCastException before any
        // loading starts.
        MediatedNativeAd ad = (MediatedNativeAd) data;
        Application context = request.getContext();
        // The base load runs before the task is posted, so the MAX ad is always built after it.
        super.loadAd(request, data);
        DispatchTask task = new DispatchTask(0, this, ad, context);
        AdsThreads.handler.postDelayed(10, task);
    }

    @Override
    public final void destroy() {
        super.destroy();
        listener = null;
        adapterRef = null;
    }

    @Override
    public final void onAdClicked(MediationAd data) {
        data.getClass();
        MaxNativeAdAdapterListener l = listener;
        if (l != null) {
            l.onNativeAdClicked();
        }
    }

    @Override
    public final void onLoadFailed(MaxAdapterError error) {
        MaxNativeAdAdapterListener l = listener;
        if (l != null) {
            l.onNativeAdLoadFailed(error);
        }
    }

    @Override
    public final void onDisplayFailed(MaxAdapterError maxAdapterError) {
    }

    @Override
    public final void onAdImpression(MediationAd data) {
        data.getClass();
        MaxNativeAdAdapterListener l = listener;
        if (l != null) {
            l.onNativeAdDisplayed(creativeBundle(data));
        }
    }

    @Override
    public final void onAdShowFailed(AdError2 error, MediationAd data) {
        data.getClass();
        Reference ref = adapterRef;
        if (ref != null) {
            AdEventListener l = (AdEventListener) ref.get();
            if (l != null) {
                l.onAdShowFailed(error, data);
            }
        }
    }
}
