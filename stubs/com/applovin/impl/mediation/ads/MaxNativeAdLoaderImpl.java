// Stand-in for the AppLovin SDK's class com.applovin.impl.mediation.ads.MaxNativeAdLoaderImpl, which
// no registry serves: loads the native ads of one ad unit. loadAd answers on the main thread
// (MediationService's rule, or the unit's custom network): AppLovin's own ad has a title, body and
// call to action made from the unit id; a custom network's ad is the MaxNativeAd its adapter gives.
// render binds an ad's assets into a MaxNativeAdView and gives the view its tracker; the ad's
// impression (on screen, or the adapter's displayed event) reports its revenue once. Clicks on the
// bound views are reported unless the ad prepared its views itself. No networking.
package com.applovin.impl.mediation.ads;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.applovin.impl.h3;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MediationRegistry;
import com.applovin.impl.mediation.MediationService;
import com.applovin.impl.mediation.ads.a.a;
import com.applovin.impl.sdk.l;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxNativeAdAdapter;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class MaxNativeAdLoaderImpl implements a {
    private final String adUnitId;
    private final l sdk;
    private final Map<String, Object> localExtraParameters = new HashMap<>();
    /** The adapters of the custom networks' loaded ads, released when their ad is destroyed. */
    private final Map<MaxAd, MaxAdapter> adapters = new IdentityHashMap<>();
    private volatile MaxNativeAdListener nativeAdListener;
    private volatile MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoaderImpl(String adUnitId, l sdk) {
        this.adUnitId = adUnitId;
        this.sdk = sdk != null ? sdk : l.get();
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /** Placements only label the SDK's reports, which the stand-in has none of. */
    public void setPlacement(String placement) {
    }

    /** Extra parameters tune the SDK's own loading (retries, precaching); the stand-in has none to tune. */
    public void setExtraParameter(String key, String value) {
    }

    /** Handed to a custom network's adapter with the load. */
    public synchronized void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    /** Loads an ad; a loaded ad is rendered into [nativeAdView] when one is given. */
    public void loadAd(MaxNativeAdView nativeAdView) {
        MediationService.post(() -> load(nativeAdView));
    }

    /** Forgets [ad]; a custom network's adapter is released. */
    public void destroy(MaxAd ad) {
        MaxAdapter adapter;
        synchronized (adapters) {
            adapter = adapters.remove(ad);
        }
        if (adapter != null) adapter.onDestroy();
    }

    /** Binds [ad]'s assets into [view] and starts tracking it there; false for an ad without assets. */
    public boolean render(MaxNativeAdView view, MaxAd ad) {
        if (view == null || !(ad instanceof h3)) return false;
        h3 nativeMaxAd = (h3) ad;
        MaxNativeAd nativeAd = nativeMaxAd.getNativeAd();
        if (nativeAd == null) return false;
        List<View> clickable = view.bindAssets(nativeAd);
        if (nativeAd.isContainerClickable()) clickable.add(view);
        Runnable prepare = () -> {
            if (!nativeAd.prepareForInteraction(clickable, view)) {
                for (View clickableView : clickable) clickableView.setOnClickListener(v -> clicked(nativeMaxAd));
            }
        };
        if (nativeAd.shouldPrepareViewForInteractionOnMainThread() && Looper.myLooper() != Looper.getMainLooper()) {
            MediationService.post(prepare);
        } else {
            prepare.run();
        }
        view.render(nativeMaxAd, this, sdk);
        return true;
    }

    /** The ad's view was on screen: its impression's revenue. */
    @Override
    public void onAdViewImpression(h3 ad) {
        revenuePaid(ad);
    }

    private void load(MaxNativeAdView view) {
        MediationRegistry.Entry entry = MediationRegistry.get(adUnitId);
        if (entry == null) {
            MaxError error = MediationService.plainLoadError(adUnitId);
            if (error != null) {
                loadFailed(error);
                return;
            }
            MaxNativeAd nativeAd = new MaxNativeAd(new MaxNativeAd.Builder()
                    .setTitle("Ad " + adUnitId)
                    .setBody("Native ad of unit " + adUnitId)
                    .setCallToAction("Open " + adUnitId));
            loaded(view, new h3(adUnitId, MediationService.NETWORK_NAME, adUnitId, "creative-" + adUnitId, null, nativeAd));
            return;
        }
        Map<String, Object> localExtras;
        synchronized (this) {
            localExtras = new HashMap<>(localExtraParameters);
        }
        MediationService.createAdapter(entry, null, new MediationService.AdapterCallback() {
            @Override
            public void onAdapter(MaxAdapter adapter) {
                if (!(adapter instanceof MaxNativeAdAdapter)) {
                    adapter.onDestroy();
                    loadFailed(new MaxErrorImpl(MediationService.INTERNAL_ERROR, entry.adapterClassName
                            + " does not load " + MaxAdFormat.NATIVE.getLabel() + " ads",
                            MediationService.failedWaterfall(entry.networkName(), entry.adapterClassName)));
                    return;
                }
                ((MaxNativeAdAdapter) adapter).loadNativeAd(MediationService.parameters(entry, MaxAdFormat.NATIVE, localExtras),
                        null, new NetworkAd(entry, adapter, view));
            }

            @Override
            public void onFailure(MaxError error) {
                loadFailed(error);
            }
        });
    }

    private void loaded(MaxNativeAdView view, h3 ad) {
        if (view != null) render(view, ad);
        MaxNativeAdListener listener = nativeAdListener;
        if (listener != null) listener.onNativeAdLoaded(view, ad);
    }

    private void loadFailed(MaxError error) {
        MaxNativeAdListener listener = nativeAdListener;
        if (listener != null) listener.onNativeAdLoadFailed(adUnitId, error);
    }

    private void clicked(h3 ad) {
        MaxNativeAdListener listener = nativeAdListener;
        if (listener != null) listener.onNativeAdClicked(ad);
    }

    private void revenuePaid(h3 ad) {
        if (!ad.x0().compareAndSet(false, true)) return;
        MaxAdRevenueListener listener = revenueListener;
        if (listener != null) listener.onAdRevenuePaid(ad);
    }

    /** A custom network's load: the adapter's events turned into the loader's. */
    private final class NetworkAd implements MaxNativeAdAdapterListener {
        private final MediationRegistry.Entry entry;
        private final MaxAdapter adapter;
        private final MaxNativeAdView view;
        private h3 ad;

        NetworkAd(MediationRegistry.Entry entry, MaxAdapter adapter, MaxNativeAdView view) {
            this.entry = entry;
            this.adapter = adapter;
            this.view = view;
        }

        @Override
        public void onNativeAdLoaded(MaxNativeAd nativeAd, Bundle extraInfo) {
            MediationService.post(() -> {
                ad = new h3(adUnitId, entry.networkName(), entry.thirdPartyPlacementId,
                        MediationService.creativeId(extraInfo), entry.adapterClassName, nativeAd);
                synchronized (adapters) {
                    adapters.put(ad, adapter);
                }
                loaded(view, ad);
            });
        }

        @Override
        public void onNativeAdLoadFailed(MaxAdapterError error) {
            MediationService.post(() -> {
                adapter.onDestroy();
                loadFailed(MediationService.loadError(entry, error));
            });
        }

        @Override
        public void onNativeAdDisplayed(Bundle extraInfo) {
            MediationService.post(() -> {
                if (ad != null) revenuePaid(ad);
            });
        }

        @Override
        public void onNativeAdClicked() {
            MediationService.post(() -> {
                if (ad != null) clicked(ad);
            });
        }
    }
}
