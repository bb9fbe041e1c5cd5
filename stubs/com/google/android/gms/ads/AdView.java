// Stand-in for Google Mobile Ads' view com.google.android.gms.ads.AdView, which no registry serves
// here: a banner of one ad unit and size. loadAd answers on the main thread (internal.AdEngine's
// rule, or the unit's custom event): Google's own ad is a TextView naming it, put into this view,
// whose impression and paid event (1000 micros, precise) come once the view is attached to a
// window; click() is the test's handle on it (clicked, then opened). A custom event's ad is the view
// its adapter gives (MediationBannerAd.getView()), whose reports become this view's callbacks.
// A new load replaces the ad; destroy() drops it and every later answer. No refresh, no networking.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.internal.AdEngine;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

import java.util.function.Consumer;

public class AdView extends BaseAdView {
    private String adUnitId;
    private AdSize adSize;
    private volatile AdListener adListener;
    private volatile OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    // Touched on the main thread only.
    private int loadId;
    private boolean destroyed;
    /** Google's own ad is in the view. */
    private boolean ownAd;
    /** Google's own ad waits for its impression. */
    private boolean impressionPending;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    /** The loaded ad's response info, or null before a load succeeds. */
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        AdEngine.runOnMain(() -> {
            if (destroyed) return;
            int id = ++loadId;
            String unitId = adUnitId;
            AdSize size = adSize;
            AdEngine.load(getContext(), unitId, adRequest, AdFormat.BANNER, new AdEngine.Load() {
                @Override
                public void onOwnAd(ResponseInfo info) {
                    if (stale(id)) return;
                    TextView text = new TextView(getContext());
                    text.setText("Banner ad " + unitId);
                    show(text, info, true);
                }

                @Override
                public void onMediated(AdEngine.Mediated mediated) {
                    if (stale(id)) return;
                    mediated.adapter.loadBannerAd(
                            new MediationBannerAdConfiguration(mediated.context, mediated.bidResponse(),
                                    mediated.serverParameters(), mediated.mediationExtras(), size),
                            mediated.<MediationBannerAd, MediationBannerAdCallback>callback(new Events(id),
                                    banner -> {
                                        if (!stale(id)) show(banner.getView(), mediated.responseInfo(), false);
                                    },
                                    this::onFailure));
                }

                @Override
                public void onFailure(LoadAdError error) {
                    if (stale(id)) return;
                    AdListener l = adListener;
                    if (l != null) l.onAdFailedToLoad(error);
                }
            });
        });
    }

    public void destroy() {
        AdEngine.runOnMain(() -> {
            destroyed = true;
            loadId++;
            ownAd = false;
            impressionPending = false;
            removeAllViews();
        });
    }

    /** The test's handle: clicks Google's own ad in the view. */
    public void click() {
        if (destroyed || !ownAd) return;
        AdListener l = adListener;
        if (l != null) {
            l.onAdClicked();
            l.onAdOpened();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        recordImpression();
    }

    private boolean stale(int id) {
        return destroyed || id != loadId;
    }

    private void show(View adContent, ResponseInfo info, boolean own) {
        removeAllViews();
        ViewGroup parent = (ViewGroup) adContent.getParent();
        if (parent != null) parent.removeView(adContent);
        addView(adContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        responseInfo = info;
        ownAd = own;
        impressionPending = own;
        AdListener l = adListener;
        if (l != null) l.onAdLoaded();
        recordImpression();
    }

    private void recordImpression() {
        if (!impressionPending || destroyed || !isAttachedToWindow()) return;
        impressionPending = false;
        AdListener l = adListener;
        if (l != null) l.onAdImpression();
        OnPaidEventListener paid = onPaidEventListener;
        if (paid != null) paid.onPaidEvent(AdEngine.ownValue());
    }

    /** A custom event's reports for load [id], turned into this view's callbacks on the main thread. */
    private final class Events implements MediationBannerAdCallback {
        private final int id;

        Events(int id) {
            this.id = id;
        }

        private void onListener(Consumer<AdListener> event) {
            AdEngine.post(() -> {
                AdListener l = adListener;
                if (!stale(id) && l != null) event.accept(l);
            });
        }

        @Override
        public void reportAdImpression() {
            onListener(AdListener::onAdImpression);
            AdEngine.post(() -> {
                OnPaidEventListener paid = onPaidEventListener;
                if (!stale(id) && paid != null) paid.onPaidEvent(AdEngine.mediatedValue());
            });
        }

        @Override
        public void reportAdClicked() {
            onListener(AdListener::onAdClicked);
        }

        @Override
        public void onAdOpened() {
            onListener(AdListener::onAdOpened);
        }

        @Override
        public void onAdClosed() {
            onListener(AdListener::onAdClosed);
        }

        @Override
        public void onAdLeftApplication() {
        }
    }
}
