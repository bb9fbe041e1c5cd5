/*
 * Loads a demand-only banner from the constructor. It maps the request's size type to an SDK
 * banner size, creates the banner layout for the given activity, registers itself as the layout
 * listener and starts the load. The SDK's callbacks carry a unit id, and any callback whose id
 * differs from this ad's unit id is ignored. The first matching load result binds or fails the
 * stored request, then clears it. Later shown and click events go to the mediation listener.
 * createView returns the layout itself. destroy asks the SDK to destroy the banner for this unit
 * id only while the layout is live and holds a banner view.
 */
package com.velvovik.adapters.ironsource.demand;

import android.app.Activity;
import android.view.View;

import com.velvovik.adapters.applovin.AdapterHelper;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.ViewProvider;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.Objects;

import unnamed.AdError2;

public final class IronSourceDemandOnlyBannerAd extends MediatedAd implements ViewProvider, ISDemandOnlyBannerListener {

    /**
     * The layout is created once in the constructor and is both the view handed to mediation and
     * the target of the SDK load.
     */
    public final ISDemandOnlyBannerLayout bannerLayout;
    public AdRequest2 loadCallback;

    public IronSourceDemandOnlyBannerAd(AdRequest2 request, Activity activity) {
        this.loadCallback = request;
        ISBannerSize bannerSize;
        // 1 is the large banner, 2 the rectangle, any other the standard banner
        switch (request.getSizeType()) {
            case 1:
                bannerSize = ISBannerSize.LARGE;
                break;
            case 2:
                bannerSize = ISBannerSize.RECTANGLE;
                break;
            default:
                bannerSize = ISBannerSize.BANNER;
                break;
        }
        this.bannerLayout = IronSource.createBannerForDemandOnly(activity, bannerSize);
        this.bannerLayout.setLayoutParams(request.getAdLayoutParams());
        this.bannerLayout.setBannerDemandOnlyListener(this);
        // The unit id is set before the load starts, so the callbacks' unit id checks compare
        // against it.
        setUnitId(request.getUnitId());

        IronSource.loadISDemandOnlyBanner(activity, this.bannerLayout, request.getUnitId());
    }

    @Override
    public void destroy() {
        super.destroy();
        var banner = bannerLayout;
        // A layout that is already destroyed, or that never received a banner view, is not passed
        // to the SDK destroy call.
        if (!banner.isDestroyed() && banner.getBannerView() != null) {
            IronSource.destroyISDemandOnlyBanner(getUnitId());
        }
    }

    @Override
    public View createView(AdRequest2 request, AdEventListener listener) {
        return bannerLayout;
    }

    @Override
    public void onBannerAdLoaded(String unitId) {
        // Callbacks for other demand-only banners can reach this listener, so only this ad's own
        // unit id gets through.
        if (!Objects.equals(unitId, getUnitId())) return;
        var cb = loadCallback;
        if (cb != null) cb.bindAd(this);
        loadCallback = null;
    }

    @Override
    public void onBannerAdLoadFailed(String unitId, IronSourceError ironSourceError) {
        if (!Objects.equals(unitId, getUnitId())) return;
        var cb = loadCallback;
        if (cb != null) {
            // A null SDK error still fails the request, using the generic LOAD_FAILED error.
            cb.onLoadFailed(ironSourceError != null ?
                    AdapterHelper.mapIronSourceErrorObj(ironSourceError) :
                    AdError2.LOAD_FAILED);
        }
        loadCallback = null;
    }

    @Override
    public void onBannerAdClicked(String unitId) {
        if (!Objects.equals(unitId, getUnitId())) return;
        var listener = getListener();
        if (listener != null) listener.onAdClicked(this);
    }

    @Override
    public void onBannerAdLeftApplication(String s) {
    }

    @Override
    public void onBannerAdShown(String unitId) {
        if (!Objects.equals(unitId, getUnitId())) return;
        var listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }
}
