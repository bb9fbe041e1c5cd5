/*
 * Loads and shows AppLovin interstitials for the mediation layer and is the base class of
 * BannerAdapter and RewardedAdapter. onLoadRequest keeps the request and asks the AppLovin ad
 * service for an ad, by bid token when a bid response exists and by zone id otherwise, with this
 * object as load listener. adReceived or failedToReceiveAd then reports to that request once and
 * clears it. showScreen renders the stored ad in a new dialog, and display, hide and click
 * callbacks are forwarded to the listener returned by getListener().
 */
package com.velvovik.adapters.applovin.demand;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinSdk;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdContentListener;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidResult;
import com.velvovik.mediation.core.MediationRequest;

import unnamed.AdError2;

public class InterstitialAdapter extends MediatedAd implements AdContentListener, AppLovinAdLoadListener,
        AppLovinAdDisplayListener, AppLovinAdClickListener, BidResult {

    /**
     * Held only while a load is pending; each outcome callback clears it, and so does destroy().
     */
    public MediationRequest request;
    /**
     * The last received ad; showScreen reports NOT_READY while it is null.
     */
    public AppLovinAd loadedAd;

    public InterstitialAdapter() {
    }

    @Override
    public void onLoadRequest(MediationRequest request) {
        request.getClass();
        this.request = request;
        AppLovinAdService adService = AppLovinSdk
                .getInstance(request.getContext())
                .getAdService();
        String bidResponse = request.getBidResponse();
        // A bid response takes priority; the unit id is used as a zone id only when no bid
        // response is present.
        if (bidResponse != null) {
            adService.loadNextAdForAdToken(bidResponse, this);
        } else {
            adService.loadNextAdForZoneId(request.getUnitId(), this);
        }
    }

    @Override
    public void showScreen(AdEventListener l) {
        AppLovinAd ad = loadedAd;
        if (ad == null) {
            l.onAdShowFailed(AdError2.NOT_READY, this);
            return;
        }
        // A new dialog per call, with this adapter as click and display listener so impressions,
        // clicks and hides reach getListener().
        AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create();
        interstitialAd.setAdClickListener(this);
        interstitialAd.setAdDisplayListener(this);
        interstitialAd.showAndRender(ad);
    }

    @Override
    public void destroy() {
        super.destroy();
        request = null;
        loadedAd = null;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        loadedAd = ad;

        MediationRequest l = request;
        if (l != null) {
            l.getAdLoadRequest().onLoaded(this);
        }
        request = null;
    }

    @Override
    public final void failedToReceiveAd(int error) {
        MediationRequest l = request;
        // A null request means the outcome was already reported or the adapter was destroyed, so a
        // late failure is ignored.
        if (l == null) return;
        request = null;

        // Maps AppLovin error codes to mediation errors
        AdError2 code;
        // For example -1001 becomes TIMEOUT, 204 becomes NO_FILL, and an unknown -5 becomes code 0
        // with the message "Unspecified error code -5".
        switch (error) {
            case -1001:
                code = AdError2.TIMEOUT;
                break;

            case -800:
                code = new AdError2(0, "Invalid response or wrong OS");
                break;

            case -201:
            case -200:
            case -202:
                code = new AdError2(0, "Device memory may be out of space");
                break;

            case -7:
                // Of the errors built here, only the invalid zone case carries code 10; the others
                // use 0.
                code = new AdError2(10, "Invalid Zone Id");
                break;

            case -22:
                code = AdError2.NOT_READY;
                break;

            case -1009:
                code = AdError2.NO_CONNECTION;
                break;

            case 204:
                code = AdError2.NO_FILL;
                break;

            default:
                code = new AdError2(0, "Unspecified error code " + error);
                break;
        }
        l.onLoadFailed(code);
    }

    @Override
    public final void adDisplayed(AppLovinAd appLovinAd) {
        AdEventListener l = getListener();
        if (l != null) l.onAdImpression(this);
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        AdEventListener l = getListener();
        if (l != null) l.onAdClosed(this);
    }

    @Override
    public final void adClicked(AppLovinAd appLovinAd) {
        AdEventListener l = getListener();
        if (l != null) l.onAdClicked(this);
    }
}
