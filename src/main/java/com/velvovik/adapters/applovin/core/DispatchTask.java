/*
 * Packs one deferred action into a Runnable: the selector picks which branch of run() executes,
 * and the three Object fields are cast to the types that branch expects, so a caller must pair
 * each selector with matching argument types or run() throws ClassCastException. Selector 0 turns
 * a mediated native ad into a MAX native ad and hands it to the owning NativeAdapter's listener.
 * NativeAdapter.loadAd creates this task with selector 0 and posts it through AdsThreads.handler.
 * Selector 1 and every other value pass the three values straight to static helpers of other
 * libraries.
 */
package com.velvovik.adapters.applovin.core;

import android.app.Application;

import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.velvovik.mediation.MediatedNativeAd;
import com.ironsource.dc;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

import io.appmetrica.analytics.idsync.impl.D;
import io.appmetrica.analytics.idsync.impl.n;
import io.appmetrica.analytics.idsync.internal.model.RequestConfig;

public final class DispatchTask implements Runnable {

    /**
     * 0 builds the native ad, 1 takes the second branch, and any other value falls to the default
     * branch.
     */
    public final int selector;
    /**
     * Cast in run() to NativeAdapter, dc or D depending on the selector.
     */
    public final Object adapter;
    public final Object data;
    public final Object context;

    public DispatchTask(int selector, Object adapter, Object data, Object context) {
        this.selector = selector;
        this.adapter = adapter;
        this.data = data;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0: {
                // Builds a MAX native ad from the mediated native ad content
                NativeAdapter nativeAdapter = (NativeAdapter) adapter;
                MediatedNativeAd ad = (MediatedNativeAd) data;
                // Needed to create the media view and the ad choices view.
                Application application = (Application) context;
                MaxNativeAd.Builder builder = new MaxNativeAd.Builder().setTitle(ad.getHeadline())
                        .setBody(ad.getBody()).setAdvertiser(ad.getAdvertiser())
                        .setCallToAction(ad.getCallToAction())
                        .setMediaContentAspectRatio(ad.getMediaContentAspectRatio())
                        .setStarRating(ad.getStarRating()).setMediaView(ad.createMediaContentView(application))
                        .setOptionsView(ad.createAdChoicesContentView(application));
                // An in-memory icon wins over its URI; when both are null the builder gets no
                // icon.
                if (ad.getIcon() != null) {
                    builder.setIcon(new MaxNativeAd.MaxNativeAdImage(ad.getIcon()));
                } else if (ad.getIconUri() != null) {
                    builder.setIcon(new MaxNativeAd.MaxNativeAdImage(ad.getIconUri()));
                }
                // Same precedence as the icon: the image object first, then the URI, else no main
                // image.
                if (ad.getMediaImage() != null) {
                    builder.setMainImage(new MaxNativeAd.MaxNativeAdImage(ad.getMediaImage()));
                } else if (ad.getMediaImageUri() != null) {
                    builder.setMainImage(new MaxNativeAd.MaxNativeAdImage(ad.getMediaImageUri()));
                }
                NativeMaxAd nativeAd = new NativeMaxAd(ad, builder);
                // The listener is read when the task runs, not when it was posted, so if destroy()
                // cleared it meanwhile the built ad is dropped silently.
                MaxNativeAdAdapterListener nativeListener = nativeAdapter.listener;
                if (nativeListener != null) {
                    nativeListener.onNativeAdLoaded(nativeAd, BaseAdapter.creativeBundle(ad));
                }
                return;
            }

            case 1:
                dc.Q((dc) adapter,
                        (AdapterNativeAdData) data, (AdapterNativeAdViewBinder) context);
                return;

            default:
                // Any selector other than 0 or 1 lands here.
                n.a((D) adapter, (n) data, (RequestConfig) context);
        }
    }
}
