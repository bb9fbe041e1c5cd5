/*
 * Loads MAX native ads for one ad unit and turns MAX callbacks into this layer's request and ad
 * events. The constructor builds a MaxNativeAdLoaderImpl with this object as both revenue and
 * native listener and applies the per-format extra keys. onAdContentLoad stores the pending
 * AdLoadRequest and sets placement and local extras, and onLoadRequest starts the load. A load
 * result goes once to loadCallback, which is then cleared. Each delivered NativeAd2 is kept weakly
 * in pendingAds so later revenue, click and expiry callbacks can reach it through findWrapper.
 */
package com.velvovik.adapters.applovin;

import com.applovin.impl.c3;
import com.applovin.impl.mediation.ads.MaxNativeAdLoaderImpl;
import com.applovin.impl.sdk.l;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.velvovik.adapters.applovin.core.CoreAdapterHelper;
import com.velvovik.adapters.applovin.core.NativeMaxAd;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdContentListener;
import com.velvovik.mediation.core.AdLoadRequest;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AdError2;
import unnamed.AdLog;
import unnamed.FindWrapperPredicate;
import unnamed.ValueRef;

public final class CasNativeAdListener extends MaxNativeAdListener
        implements MaxAdRevenueListener, AdContentListener, BiddingAd {

    public final String unitId;

    public final MaxNativeAdLoaderImpl loader;

    /**
     * Request awaiting a load result; set by the constructor and onAdContentLoad, and cleared by
     * the first load success or failure so no second result reaches it.
     */
    public AdLoadRequest loadCallback;

    /**
     * Holds WeakReferences to delivered wrappers, so this list does not keep them from being
     * garbage collected; every access goes through lock.
     */
    public final ArrayList pendingAds = new ArrayList();

    public final Object lock = new Object();

    public CasNativeAdListener(AdLoadRequest request) {
        this.unitId = request.getUnitId();
        this.loadCallback = request;

        l sdk = AppLovinSdk.getInstance(request.getContext()).a();
        this.loader = new MaxNativeAdLoaderImpl(unitId, sdk);
        loader.setRevenueListener(this);
        loader.setNativeAdListener(this);

        // Set before the request's own keys, and the true list is applied before the false list.
        loader.setExtraParameter("disable_auto_retries", "true");

        List enabledKeys = AppLovinUtils.getTrueExtraKeys(request);
        if (enabledKeys != null) {
            Iterator it = enabledKeys.iterator();
            while (it.hasNext()) {
                loader.setExtraParameter((String) it.next(), "true");
            }
        }
        List disabledKeys = AppLovinUtils.getFalseExtraKeys(request);
        if (disabledKeys != null) {
            Iterator it = disabledKeys.iterator();
            while (it.hasNext()) {
                loader.setExtraParameter((String) it.next(), "false");
            }
        }
    }

    /**
     * Replaces loadCallback, so the argument must be an AdLoadRequest or the cast throws
     * ClassCastException; the placement is set only when the "cas_placement" extra is present.
     */
    public final void onAdContentLoad(MediationRequest request) {
        MediationRequest content = request;
        AdLoadRequest loadRequest = (AdLoadRequest) content;
        loadCallback = loadRequest;

        String placement = content.getExtra("cas_placement");
        if (placement != null) {
            loader.setPlacement(placement);
        }
        loader.setLocalExtraParameter("admob_ad_choices_placement", loadRequest.getAdChoicesPlacement());
        loader.setLocalExtraParameter("cas_mute", loadRequest.getStartMuted());
    }

    /**
     * Runs removeIf over pendingAds under lock with a FindWrapperPredicate for ad, and returns the
     * NativeAd2 it stored in result, or null if none was stored.
     */
    public final NativeAd2 findWrapper(MaxAd ad) {
        final ValueRef result = new ValueRef<>();
        synchronized (lock) {
            pendingAds.removeIf(new FindWrapperPredicate(1, ad, result));
        }
        return (NativeAd2) result.value;
    }

    @Override
    public final void onLoadRequest(MediationRequest loadRequest) {
        loader.loadAd(null);
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        // The impression is reported from the revenue callback, after the wrapper's information is
        // refilled from the ad without a load request.
        NativeAd2 wrapper = findWrapper(ad);
        if (wrapper != null) {
            MaxNativeAd nativeAd = ad.getNativeAd();
            NativeMaxAd mediatedAd = nativeAd instanceof NativeMaxAd ? (NativeMaxAd) nativeAd : null;
            CoreAdapterHelper.fillInformation(wrapper, ad, mediatedAd != null ? mediatedAd.mediationAd : null, null);
            AdEventListener listener = wrapper.getListener();
            if (listener != null) {
                listener.onAdImpression(wrapper);
            }
        }
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
        NativeAd2 wrapper = findWrapper(ad);
        if (wrapper != null) {
            AdEventListener listener = wrapper.getListener();
            if (listener != null) {
                listener.onAdClicked(wrapper);
            }
        }
    }

    @Override
    public final void onNativeAdExpired(MaxAd ad) {
        NativeAd2 wrapper = findWrapper(ad);
        if (wrapper != null) {
            AdEventListener listener = wrapper.getListener();
            if (listener != null) {
                listener.onAdExpired(wrapper);
            }
        }
    }

    @Override
    public final void onNativeAdLoadFailed(String unitId, MaxError error) {
        final AdLoadRequest loadRequest = loadCallback;
        if (loadRequest != null) {
            // Clearing loadCallback before notifying means a later failure or load for the same
            // request is ignored.
            loadCallback = null;
            loadRequest.onLoadFailed(AppLovinUtils.toAdError(error));
            error.getWaterfall();
        }
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {
        final AdLoadRequest loadRequest = loadCallback;
        // A result arriving after loadCallback was cleared has no receiver, so the ad is destroyed
        // straight away.
        if (loadRequest == null) {
            loader.destroy(ad);
            return;
        }
        loadCallback = null;

        if (maxNativeAdView != null) {
            AdLog.log(loadRequest, "Loaded template ad", 5);
        }

        MaxNativeAd maxNativeAd = ad.getNativeAd();
        // Without native assets, the request gets an error through destroyAd and the MAX ad is
        // destroyed as well.
        if (maxNativeAd == null) {
            CoreAdapterHelper.destroyAd(loadRequest, ad, new AdError2(0, "Loaded but Ad assets is nil"));
            loader.destroy(ad);
            return;
        }
        NativeAd2 wrapper = new NativeAd2(maxNativeAd, ad, this);

        MediationAd mediationAd = CoreAdapterHelper.consumeLoadedAd(ad);
        CoreAdapterHelper.fillInformation(wrapper, ad, mediationAd, loadRequest);
        // The winning ad is removed through AdapterHelper only when a MediationAd was consumed,
        // the ad is a c3 and the shared SDK instance is set.
        if (mediationAd != null) {
            c3 internalAd = ad instanceof c3 ? (c3) ad : null;
            if (internalAd != null) {
                AppLovinSdk sdk = CoreAdapterHelper.sdkInstance;
                if (sdk != null) {
                    AdapterHelper.removeWinningAd(sdk, internalAd);
                }
            }
        }

        // The wrapper is registered before onLoaded so events raised during that call can already
        // find it through findWrapper.
        synchronized (lock) {
            pendingAds.add(new WeakReference<>(wrapper));
        }
        loadRequest.onLoaded(wrapper);

        ad.getWaterfall();
    }
}
