/*
 * Serves AppLovin banners by reusing InterstitialAdapter's load path and then producing a view on
 * request. When the ad arrives, adReceived stores it and binds this adapter to the request's ad
 * request instead of reporting a full-screen load. createView maps the request's size type to an
 * AppLovin size, builds an AppLovinAdView with this object as click, display and view-event
 * listener, and renders the stored ad. The banner opening and closing full screen are reported as
 * shown and closed.
 */
package com.velvovik.adapters.applovin.demand;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.mediation.core.ViewProvider;

import android.util.Log;

public final class BannerAdapter extends InterstitialAdapter
        implements ViewProvider,
        AppLovinAdViewEventListener {

    /**
     * Holds only the view from the latest createView call; destroy() destroys that view and clears
     * the field.
     */
    public AppLovinAdView adView;

    public BannerAdapter() {
    }

    @Override
    public final void destroy() {
        // The superclass clears request and loadedAd before the view is torn down.
        super.destroy();
        AppLovinAdView v = adView;
        if (v != null) v.destroy();
        adView = null;
    }

    @Override
    public final View createView(AdRequest2 request, AdEventListener adListener) {
        request.getClass();
        AppLovinAdSize size;
        // Types 0, 1 and 2 map to BANNER, LEADER and MREC; any other value logs a warning and
        // returns null without creating a view.
        switch (request.getSizeType()) {
            case 0:
                size = AppLovinAdSize.BANNER;
                break;

            case 1:
                size = AppLovinAdSize.LEADER;
                break;

            case 2:
                size = AppLovinAdSize.MREC;
                break;

            default:
                Log.w("CAS.AI_C", "Not supported size");
                return null;
        }

        AppLovinAdView appLovinAdView = new AppLovinAdView(size);
        appLovinAdView.setAdClickListener(this);
        appLovinAdView.setAdDisplayListener(this);
        appLovinAdView.setAdViewEventListener(this);

        ViewGroup.LayoutParams params = request.getAdLayoutParams();
        appLovinAdView.setLayoutParams(params);

        // loadedAd is whatever adReceived stored, or null if no ad has arrived yet.
        appLovinAdView.renderAd(loadedAd);

        adView = appLovinAdView;

        return appLovinAdView;
    }

    @Override
    public final void adReceived(AppLovinAd appLovinAd) {
        loadedAd = appLovinAd;

        MediationRequest l = request;
        if (l != null) {
            // Unlike the superclass, which calls getAdLoadRequest().onLoaded, a banner is bound to
            // the ad request so a view can be created later.
            l.getAdRequest().bindAd(this);
        }
        // Clearing request makes a later failedToReceiveAd return early, so each load reports at
        // most one outcome.
        request = null;
    }

    @Override
    public final void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView,
                                        AppLovinAdViewDisplayErrorCode code) {
    }

    @Override
    public final void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
        AdEventListener l = getListener();
        if (l != null) l.onAdClosed(this);
    }

    @Override
    public final void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {
    }

    @Override
    public final void adHidden(AppLovinAd ad) {
    }

    @Override
    public final void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
        AdEventListener l = getListener();
        if (l != null) l.onAdShown(this);
    }
}
