/*
 * Builds a banner view from a loaded core ad and hands it to the ironSource banner listener,
 * turning any thrown error into an internal load failure. BridgeAdapter.loadContent posts it to
 * the UI thread because it creates and changes views.
 */
package com.velvovik.adapters.ironsource.core;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.ViewProvider;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

import unnamed.AdLog;

public final class BannerLoadTask implements Runnable {

    public final MediationAd adapter;
    public final ListenerBridge listener;
    public final ViewProvider viewCreator;
    public final AdRequest2 context;
    public final BannerAdListener bannerListener;

    public BannerLoadTask(MediationAd adapter, ListenerBridge listener, ViewProvider viewCreator,
                   AdRequest2 context, BannerAdListener bannerListener) {
        this.adapter = adapter;
        this.listener = listener;
        this.viewCreator = viewCreator;
        this.context = context;
        this.bannerListener = bannerListener;
    }

    @Override
    public void run() {
        try {
            // The bridge is attached first so that events raised while the view is created already
            // reach it.
            adapter.setListener(listener);
            View view = viewCreator.createView(context, listener);
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            // Uses the view's own layout params if it has any and otherwise the request's ad
            // layout params, wrapping either in FrameLayout params.
            bannerListener.onAdLoadSuccess(view, new FrameLayout.LayoutParams(
                    view.getLayoutParams() != null ? view.getLayoutParams() : context.getAdLayoutParams()));
        } catch (Throwable e) {
            if (AdLog.isLoggable(listener, 6)) {
                AdLog.log(listener, adapter.getSourceName() + ": Create ad view failed "
                        + Log.getStackTraceString(e), 6);
            }
            bannerListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                    0, e.getMessage());
            // Clears the bridge's listener and, unless the bridge was queued, destroys its core ad
            // so the failed ad is not kept.
            listener.release();
        }
    }
}
