// Stand-in for AppLovin MAX's view com.applovin.mediation.ads.MaxAdView, which no registry serves:
// an ad view (banner, leader, MREC) of one ad unit, made in the SDK's application context. loadAd
// answers on the main thread (MediationService's rule, or the unit's custom network): AppLovin's
// own ad is a TextView naming it, put into this view; a custom network's ad is the view its adapter
// gives. The ad's size is the format's (320x50, 728x90, 300x250 dp), with the configuration's
// adaptive width and inline height; its revenue is reported once it is on screen. click() (or a
// click on the TextView) is the test's handle. The stand-in never refreshes on its own.
package com.applovin.mediation.ads;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.impl.c3;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MediationRegistry;
import com.applovin.impl.mediation.MediationService;
import com.applovin.impl.sdk.l;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdViewConfiguration;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final MaxAdViewConfiguration configuration;
    private final Map<String, Object> localExtraParameters = new HashMap<>();
    private volatile MaxAdViewAdListener listener;
    private volatile MaxAdRevenueListener revenueListener;
    private volatile boolean destroyed;

    // Touched on the main thread only.
    private int loadId;
    private c3 ad;
    private boolean revenuePending;
    private MaxAdapter adapter;

    public MaxAdView(String adUnitId, MaxAdFormat format, MaxAdViewConfiguration configuration) {
        super(l.get().getApplicationContext());
        this.adUnitId = adUnitId;
        this.format = format;
        this.configuration = configuration;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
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

    /** The stand-in never refreshes on its own, so there is nothing to stop. */
    public void stopAutoRefresh() {
    }

    public void loadAd() {
        MediationService.post(this::load);
    }

    public void destroy() {
        destroyed = true;
        MediationService.post(() -> {
            loadId++;
            ad = null;
            releaseAdapter();
            removeAllViews();
        });
    }

    /** The test's handle: clicks the ad shown. */
    public void click() {
        c3 shown = ad;
        MaxAdViewAdListener l = listener();
        if (shown != null && l != null) l.onAdClicked(shown);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        impression();
    }

    private MaxAdViewAdListener listener() {
        return destroyed ? null : listener;
    }

    private void load() {
        if (destroyed) return;
        int id = ++loadId;
        releaseAdapter();
        MediationRegistry.Entry entry = MediationRegistry.get(adUnitId);
        if (entry == null) {
            MaxError error = MediationService.plainLoadError(adUnitId);
            if (error != null) {
                loadFailed(error);
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("AppLovin " + format.getLabel() + " ad: " + adUnitId);
            text.setOnClickListener(v -> click());
            show(new c3(adUnitId, format, MediationService.NETWORK_NAME, adUnitId, "creative-" + adUnitId, null,
                    size(null), text));
            return;
        }
        Map<String, Object> localExtras;
        synchronized (this) {
            localExtras = new HashMap<>(localExtraParameters);
        }
        if (configuration != null && configuration.getAdaptiveWidth() > 0) {
            localExtras.put("adaptive_banner_width", configuration.getAdaptiveWidth());
            if (configuration.getAdaptiveType() == MaxAdViewConfiguration.AdaptiveType.INLINE
                    && configuration.getInlineMaximumHeight() > 0) {
                localExtras.put("inline_adaptive_banner_max_height", configuration.getInlineMaximumHeight());
            }
        }
        MediationService.createAdapter(entry, null, new MediationService.AdapterCallback() {
            @Override
            public void onAdapter(MaxAdapter created) {
                if (destroyed || id != loadId) {
                    created.onDestroy();
                    return;
                }
                adapter = created;
                if (!(created instanceof MaxAdViewAdapter)) {
                    releaseAdapter();
                    loadFailed(new MaxErrorImpl(MediationService.INTERNAL_ERROR, entry.adapterClassName
                            + " does not load " + format.getLabel() + " ads",
                            MediationService.failedWaterfall(entry.networkName(), entry.adapterClassName)));
                    return;
                }
                ((MaxAdViewAdapter) created).loadAdViewAd(MediationService.parameters(entry, format, localExtras),
                        format, null, new NetworkAd(id, entry));
            }

            @Override
            public void onFailure(MaxError error) {
                if (!destroyed && id == loadId) loadFailed(error);
            }
        });
    }

    /** Puts the loaded ad's view into this view and reports it loaded. */
    private void show(c3 loaded) {
        View view = loaded.z();
        removeAllViews();
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ad = loaded;
        revenuePending = true;
        MaxAdViewAdListener l = listener();
        if (l != null) l.onAdLoaded(loaded);
        if (isAttachedToWindow()) impression();
    }

    private void loadFailed(MaxError error) {
        MaxAdViewAdListener l = listener();
        if (l != null) l.onAdLoadFailed(adUnitId, error);
    }

    /** The ad is on screen: its revenue, once per loaded ad. */
    private void impression() {
        c3 shown = ad;
        if (!revenuePending || shown == null || destroyed) return;
        revenuePending = false;
        MaxAdRevenueListener revenue = revenueListener;
        if (revenue != null) revenue.onAdRevenuePaid(shown);
    }

    /** The ad's size in dp: the adapter's if it gave one, else the format's with the configuration's. */
    private AppLovinSdkUtils.Size size(Bundle extraInfo) {
        int width;
        int height;
        if (format == MaxAdFormat.LEADER) {
            width = 728;
            height = 90;
        } else if (format == MaxAdFormat.MREC) {
            width = 300;
            height = 250;
        } else {
            width = 320;
            height = 50;
        }
        if (configuration != null && format != MaxAdFormat.MREC) {
            if (configuration.getAdaptiveWidth() > 0) width = configuration.getAdaptiveWidth();
            if (configuration.getAdaptiveType() == MaxAdViewConfiguration.AdaptiveType.INLINE
                    && configuration.getInlineMaximumHeight() > 0) {
                height = configuration.getInlineMaximumHeight();
            }
        }
        if (extraInfo != null && extraInfo.getInt("ad_width") > 0 && extraInfo.getInt("ad_height") > 0) {
            width = extraInfo.getInt("ad_width");
            height = extraInfo.getInt("ad_height");
        }
        return new AppLovinSdkUtils.Size(width, height);
    }

    private void releaseAdapter() {
        if (adapter != null) adapter.onDestroy();
        adapter = null;
    }

    /** A custom network's load: the adapter's events turned into this view's. */
    private final class NetworkAd implements MaxAdViewAdapterListener {
        private final int id;
        private final MediationRegistry.Entry entry;
        private c3 loaded;

        NetworkAd(int id, MediationRegistry.Entry entry) {
            this.id = id;
            this.entry = entry;
        }

        private boolean current() {
            return !destroyed && id == loadId;
        }

        @Override
        public void onAdViewAdLoaded(View adView, Bundle extraInfo) {
            MediationService.post(() -> {
                if (!current() || adView == null) return;
                loaded = new c3(adUnitId, format, entry.networkName(), entry.thirdPartyPlacementId,
                        MediationService.creativeId(extraInfo), entry.adapterClassName, size(extraInfo), adView);
                show(loaded);
            });
        }

        @Override
        public void onAdViewAdLoadFailed(MaxAdapterError error) {
            MediationService.post(() -> {
                if (!current()) return;
                releaseAdapter();
                loadFailed(MediationService.loadError(entry, error));
            });
        }

        @Override
        public void onAdViewAdDisplayed() {
            MediationService.post(() -> {
                if (current() && ad == loaded) impression();
            });
        }

        @Override
        public void onAdViewAdDisplayFailed(MaxAdapterError error, Bundle extraInfo) {
            MediationService.post(() -> {
                MaxAdViewAdListener l = listener();
                if (current() && loaded != null && l != null) l.onAdDisplayFailed(loaded, MediationService.displayError(error));
            });
        }

        @Override
        public void onAdViewAdClicked() {
            MediationService.post(() -> {
                MaxAdViewAdListener l = listener();
                if (current() && loaded != null && l != null) l.onAdClicked(loaded);
            });
        }
    }
}
