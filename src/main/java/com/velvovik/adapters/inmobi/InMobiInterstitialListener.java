/*
 * Receives InMobi interstitial callbacks and routes them either to the pending load request or to
 * the current ad's event listener. The request and ad fields are set by InMobiInterstitialAd2.
 * Load success, fetch failure and an accepted bid each clear the request, so a request is answered
 * at most once. A successful load swaps ad for a new InMobiInterstitialAd, so later display,
 * click, reward and dismiss events are reported for that wrapper.
 */
package com.velvovik.adapters.inmobi;

import androidx.annotation.NonNull;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.LoadCallback;
import com.velvovik.mediation.core.MediationAd;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

import unnamed.AdError2;

public final class InMobiInterstitialListener extends InterstitialAdEventListener {

    /**
     * Holds the InMobiInterstitialAd2 before load and the InMobiInterstitialAd after it; it is
     * null after a fetch failure or an accepted bid, and events are then dropped.
     */
    public MediatedAd ad;
    public AdLoadRequest2 request;

    @Override
    public void onAdLoadSucceeded(@NonNull Object vars, @NonNull AdMetaInfo adMetaInfo) {
        // The callback object must be an InMobiInterstitial, or the cast throws.
        InMobiInterstitial interstitial = (InMobiInterstitial) vars;
        AdLoadRequest2 loadCallback = request;
        // A success that arrives after the request was consumed is ignored, so onLoaded fires at
        // most once for each request.
        if (loadCallback == null) return;
        request = null;

        InMobiInterstitialAd ad = new InMobiInterstitialAd(interstitial);
        // Creative id and price are applied before onLoaded, so the request sees them on the ad.
        InMobiMapper.applyCreativeInfo(adMetaInfo, ad, loadCallback);
        this.ad = ad;
        loadCallback.onLoaded(ad);
    }

    @Override
    public void onAdLoadFailed(@NonNull Object vars, @NonNull InMobiAdRequestStatus adRequestStatus) {
        // A load failure reuses the fetch-failure path, so both report the same mapped error and
        // clear both fields.
        onAdFetchFailed((InMobiInterstitial) vars, adRequestStatus);
    }

    @Override
    public void onAdFetchSuccessful(@NonNull Object inMobiInterstitial, @NonNull AdMetaInfo adMetaInfo) {
        // True only for a preloadable request with a BidAd. The fetched bid then goes to
        // loadCachedBid and both fields are cleared; loadContent can later set a request again.
        // Otherwise the fields stay for onAdLoadSucceeded.
        if (InMobiMapper.applyBidAndNotify(adMetaInfo, ad, request)) {
            request = null;
            ad = null;
        }
    }

    @Override
    public void onAdFetchFailed(
            @NonNull InMobiInterstitial inMobiInterstitial,
            @NonNull InMobiAdRequestStatus inMobiAdRequestStatus
    ) {
        LoadCallback loadCallback = request;
        if (loadCallback != null) {
            loadCallback.onError(InMobiMapper.toLoadError(inMobiAdRequestStatus));
        }
        // Both fields are cleared even when no request was pending, so display events after a
        // failure go nowhere.
        request = null;
        ad = null;
    }

    @Override
    public void onAdImpression(@NonNull Object inMobiInterstitial) {
        // The field is copied to a local before use; the event is skipped when either the ad or
        // its listener is null.
        MediationAd advertisement = ad;
        if (advertisement != null) {
            AdEventListener listener = advertisement.getListener();
            if (listener != null) {
                listener.onAdImpression(advertisement);
            }
        }
    }

    @Override
    public void onAdClicked(@NonNull Object inMobiInterstitial, @NonNull Map<Object, Object> map) {
        MediationAd advertisement = ad;
        if (advertisement != null) {
            AdEventListener listener = advertisement.getListener();
            if (listener != null) {
                listener.onAdClicked(advertisement);
            }
        }
    }

    @Override
    public void onRewardsUnlocked(
            @NonNull InMobiInterstitial inMobiInterstitial,
            @NonNull Map<Object, Object> map
    ) {
        MediationAd advertisement = ad;
        if (advertisement != null) {
            AdEventListener listener = advertisement.getListener();
            if (listener != null) {
                listener.onAdRewarded(advertisement);
            }
        }
    }

    @Override
    public void onAdDisplayed(
            @NonNull InMobiInterstitial inMobiInterstitial,
            @NonNull AdMetaInfo adMetaInfo
    ) {
        MediationAd advertisement = ad;
        if (advertisement != null) {
            // The creative id is refreshed from the display metadata before notifyShown, so the
            // listener sees the creative that was actually shown.
            advertisement.setCreativeId(adMetaInfo.getCreativeID());
            AdEventListener listener = advertisement.getListener();
            if (listener != null) {
                listener.notifyShown(advertisement);
            }
        }
    }

    @Override
    public void onAdDisplayFailed(@NonNull InMobiInterstitial inMobiInterstitial) {
        MediationAd advertisement = ad;
        if (advertisement != null) {
            AdEventListener listener = advertisement.getListener();
            if (listener != null) {
                // This callback carries no status, so a generic AdError2 with code 0 and a null
                // message is reported.
                listener.onAdShowFailed(new AdError2(0, null), advertisement);
            }
        }
    }

    @Override
    public void onAdDismissed(@NonNull InMobiInterstitial inMobiInterstitial) {
        MediationAd advertisement = ad;
        if (advertisement != null) {
            AdEventListener listener = advertisement.getListener();
            if (listener != null) {
                listener.onAdClosed(advertisement);
            }
        }
    }
}
