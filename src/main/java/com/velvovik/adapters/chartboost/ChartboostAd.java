/*
 * Wraps one Chartboost banner, interstitial or rewarded ad, and this object serves as the
 * Chartboost callback for all three types. The constructor picks the ad type from the request and
 * then starts caching, passing the request's bid response when there is one. The first onAdLoaded
 * consumes the pending request. On success it binds the banner to its ad request or reports the
 * full-screen ad as loaded; on failure it maps the Chartboost cache error to a mediation error.
 * Display then goes through createView for banners and showScreen for the other types, and the
 * show, click, impression, reward, dismiss and expiry callbacks are forwarded to the current
 * listener.
 */
package com.velvovik.adapters.chartboost;

import android.view.View;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ExpirationEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.RewardEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.BidResult;
import com.velvovik.mediation.core.MediationRequest;
import com.velvovik.mediation.core.ViewProvider;
import com.velvovik.sdk.base.AdsThreads;

import unnamed.AdError2;
import unnamed.AdFormatName;
import unnamed.AdLog;

public final class ChartboostAd extends MediatedAd implements ViewProvider, BidResult,
        BiddingAd, BannerCallback, InterstitialCallback, RewardedCallback {

    /**
     * Pending request; the first onAdLoaded clears it, so later cache callbacks are ignored.
     */
    public MediationRequest adRequest;
    /**
     * Set when createView hands out the banner view.
     */
    public boolean viewCreated;

    public final Ad ad;

    public ChartboostAd(MediationRequest request, Mediation mediation) {
        adRequest = request;
        Ad ad;
        // Banner size comes from the size type: 1 is leaderboard, 2 is medium, and anything else
        // is standard. Format 6 is rewarded, and every other non-banner format is interstitial.
        if (AdFormatName.isBanner(request.getFormat())) {
            Banner.BannerSize bannerSize;
            int sizeType = request.getAdRequest().getSizeType();
            switch (sizeType) {
                case 1:
                    bannerSize = Banner.BannerSize.LEADERBOARD;
                    break;
                case 2:
                    bannerSize = Banner.BannerSize.MEDIUM;
                    break;
                default:
                    bannerSize = Banner.BannerSize.STANDARD;
            }
            ad = new Banner(request.getContext(), request.getUnitId(), bannerSize, this, mediation);
        } else if (request.getFormat() == 6) {
            ad = new Rewarded(request.getUnitId(), this, mediation);
        } else {
            ad = new Interstitial(request.getUnitId(), this, mediation);
        }
        this.ad = ad;
        String loadId = request.getBidResponse();
        // When a bid response is present it is passed to cache as the load ID; otherwise the plain
        // cache call is used.
        if (loadId != null) {
            ad.cache(loadId);
            return;
        }
        ad.cache();
    }

    @Override
    public final View createView(AdRequest2 request, AdEventListener currentListener) {
        // Marks the view as handed out and schedules show, then returns the ad object itself as
        // the view.
        viewCreated = true;
        // The banner is shown 500 ms later on the main thread.
        AdsThreads.uiExecutor.postDelayed(500, ad::show);
        return (View) ad;
    }

    @Override
    public final void destroy() {
        super.destroy();
        // clearCache runs later through AdsThreads.post, after the base destroy has finished.
        AdsThreads.post(ad::clearCache);
    }

    @Override
    public final void onAdClicked(ClickEvent event, ClickError error) {
        AdEventListener listener = getListener();
        if (listener == null) return;
        // A click that comes with an error is only logged at priority 5 and is not reported as a
        // click.
        if (error == null) {
            listener.onAdClicked(this);
        } else {
            AdLog.log(listener, "Ad Click failed: " + error.getCode().name(), 5);
        }
    }

    @Override
    public final void onAdDismiss(DismissEvent event) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdDismissed(this);
    }

    @Override
    public final void onAdExpired(ExpirationEvent event) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdExpired(this);
    }

    @Override
    public final void onAdLoaded(CacheEvent event, CacheError error) {
        String creativeId = event.getAdID();
        MediationRequest request = adRequest;
        // Only the first load result counts; a repeat after adRequest was cleared returns here.
        if (request == null) return;
        adRequest = null;

        // On success the creative ID comes from the cache event. Banners bind to their ad request,
        // and the other formats report to the load request.
        if (error == null) {
            setCreativeId(creativeId);
            if (AdFormatName.isBanner(request.getFormat())) {
                request.getAdRequest().bindAd(this);
            } else {
                request.getAdLoadRequest().onLoaded(this);
            }
            return;
        }
        // Cache errors map as follows: a disabled banner gives code 10, no session gives
        // NOT_INITIALIZED, no ad gives NO_FILL, and network problems give NO_CONNECTION. Any other
        // code gives code 0 with the code name and the exception.
        AdError2 ex;
        switch (error.getCode()) {
            case BANNER_DISABLED:
                ex = new AdError2(10, "Disabled format");
                break;
            case SESSION_NOT_STARTED:
                ex = AdError2.NOT_INITIALIZED;
                break;
            case NO_AD_FOUND:
                ex = AdError2.NO_FILL;
                break;
            case NETWORK_FAILURE:
            case INTERNET_UNAVAILABLE:
                ex = AdError2.NO_CONNECTION;
                break;
            case INTERNAL:
                // An internal error becomes a code 0 error carrying the exception's message; with
                // no exception or no message it becomes code 2.
                String message = null;
                Throwable cause = error.getException();
                if (cause != null) {
                    message = cause.getMessage();
                }
                if (message != null) {
                    ex = new AdError2(0, message);
                } else {
                    ex = new AdError2(2, "Current country not supported");
                }
                break;
            default:
                ex = new AdError2(0, error.getCode().name() + " " + error.getException());
        }
        request.onLoadFailed(ex);
    }

    @Override
    public final void onAdRequestedToShow(ShowEvent event) {
    }

    @Override
    public final void onAdShown(ShowEvent event, ShowError error) {
        if (error == null) {
            // Success notifies shown only for interstitial and rewarded ads; banners report
            // nothing here.
            if (!(ad instanceof Banner)) {
                AdEventListener listener = getListener();
                if (listener != null) listener.notifyShown(this);
            }
            return;
        }
        // Show errors map to NOT_READY, code 12, NO_CONNECTION or NOT_INITIALIZED, or otherwise to
        // a code 0 error carrying the code name and the exception.
        AdError2 ex;
        switch (error.getCode()) {
            case NO_CACHED_AD:
                ex = AdError2.NOT_READY;
                break;
            case AD_ALREADY_VISIBLE:
                ex = new AdError2(12, null);
                break;
            case INTERNET_UNAVAILABLE:
                ex = AdError2.NO_CONNECTION;
                break;
            case SESSION_NOT_STARTED:
                ex = AdError2.NOT_INITIALIZED;
                break;
            default:
                ex = new AdError2(0, error.getCode().name() + " " + error.getException());
        }
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdShowFailed(ex, this);
    }

    @Override
    public final void onImpressionRecorded(ImpressionEvent event) {
        // The creative ID is refreshed from the impression event before the impression is
        // reported.
        setCreativeId(event.getAdID());

        AdEventListener listener = getListener();
        if (listener != null) listener.onAdImpression(this);
    }

    @Override
    public final void onRewardEarned(RewardEvent event) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdRewarded(this);
    }

    @Override
    public final void showScreen(AdEventListener listener) {
        ad.show();
    }
}
