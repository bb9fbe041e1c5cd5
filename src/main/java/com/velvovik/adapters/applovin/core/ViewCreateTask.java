/*
 * Runnable whose four untyped slots mean different things depending on mode. In mode 0, as posted
 * by AdViewAdapter.loadAd, they hold the MediationAd, its AdRequest2, the AdViewAdapter and the
 * MAX ad view listener. The task builds the view from the ad, works out its size in dp, makes it
 * visible and reports it with a width, height and creative id bundle. Any throwable there is
 * logged, reported as INTERNAL_ERROR and the ad is destroyed. Any other mode casts the slots to
 * other types and passes them to w2.a.
 */
package com.velvovik.adapters.applovin.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.sdk.AppLovinSdkUtils;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.ViewProvider;
import com.vungle.ads.internal.w2;

import unnamed.AdLog;
import unnamed.VungleCallback;

// Mode 0 creates the ad view and reports it to AppLovin; any other mode runs the Vungle task.
public final class ViewCreateTask implements Runnable {

    /**
     * The slots are typed Object because their meaning depends on mode, so run casts them per
     * branch.
     */
    public final Object ad;
    public final Object config;
    public final Object adapter;
    public final Object listener;
    public final int mode;

    public ViewCreateTask(Object ad, Object config, Object adapter, Object listener, int mode) {
        this.mode = mode;
        this.ad = ad;
        this.config = config;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (mode) {
            default:
                // A slot of the wrong type throws ClassCastException here, and this branch does
                // not catch it.
                w2.a((w2) ad, (Context) config, (String) adapter,
                        (VungleCallback) listener);
                break;
            case 0:
                MediationAd ad = (MediationAd) this.ad;
                AdRequest2 request = (AdRequest2) this.config;
                AdViewAdapter adapter = (AdViewAdapter) this.adapter;
                MaxAdViewAdapterListener listener = (MaxAdViewAdapterListener) this.listener;
                try {
                    // The cast sits inside the try, so an ad that is not a ViewProvider ends in
                    // the INTERNAL_ERROR path.
                    ViewProvider viewProvider = (ViewProvider) ad;
                    View view = viewProvider.createView(request, adapter);
                    int width;
                    int height;
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    // Layout sizes are used only when both are positive, so MATCH_PARENT,
                    // WRAP_CONTENT or zero fall back to the requested size. At density 2.0, params
                    // of 640x100 px become 320x50 dp.
                    if (params != null && params.width > 0 && params.height > 0) {
                        width = AppLovinSdkUtils.pxToDp(view.getContext(), params.width);
                        height = AppLovinSdkUtils.pxToDp(view.getContext(), params.height);
                    } else {
                        width = request.getSize().width;
                        height = request.getSize().height;
                    }
                    // The view is made visible before it is handed to MAX.
                    if (view.getVisibility() != View.VISIBLE)
                        view.setVisibility(View.VISIBLE);

                    // Capacity 3 matches the width, height and optional creative id entries.
                    Bundle extraInfo = new Bundle(3);
                    extraInfo.putInt("ad_width", width);
                    extraInfo.putInt("ad_height", height);
                    String creativeId = ad.getCreativeId();
                    if (creativeId != null)
                        extraInfo.putString("creative_id", creativeId);
                    listener.onAdViewAdLoaded(view, extraInfo);
                } catch (Throwable e) {
                    if (AdLog.isLoggable(adapter, Log.ERROR))
                        AdLog.log(adapter, ad.getSourceName() + ": Create ad view failed" + ' '
                                + Log.getStackTraceString(e), Log.ERROR);
                    MaxAdapterError error = MaxAdapterError.INTERNAL_ERROR;
                    // The listener is read fresh from the adapter, so if its field has been
                    // cleared the failure goes unreported.
                    MaxAdViewAdapterListener listener2 = adapter.listener;
                    if (listener2 != null) listener2.onAdViewAdLoadFailed(error);
                    // The ad is destroyed after the failure is reported.
                    ad.destroy();
                }
                break;
        }
    }
}
