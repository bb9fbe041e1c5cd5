/*
 * Receives InMobi banner callbacks and turns each load into one outcome for the pending request.
 * Later display events go to the event listener of the current ad. Success and fetch failure both
 * clear the pending request, so duplicate or late load callbacks are ignored. Fetch success clears
 * it only when InMobiMapper reports the bid was handled.
 */
package com.velvovik.adapters.inmobi;

import androidx.annotation.NonNull;

import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.AdRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

public final class InMobiBannerListener extends BannerAdEventListener {

    /**
     * Pending request; it is null once an outcome has been delivered or when none is waiting.
     */
    public AdRequest2 loader;
    public MediatedAd ad;

    @Override
    public void onAdLoadSucceeded(@NonNull InMobiBanner inMobiBanner, @NonNull AdMetaInfo adMetaInfo) {
        AdRequest2 loader = this.loader;
        // The request is cleared before bindAd, so a callback triggered during binding cannot
        // deliver a second result.
        if (loader == null) return;
        this.loader = null;

        // The loaded ad replaces whatever ad was set before, so later impression and click events
        // refer to the new wrapper.
        InMobiBannerAd2 ad = new InMobiBannerAd2(inMobiBanner);
        InMobiMapper.applyCreativeInfo(adMetaInfo, ad, loader);
        this.ad = ad;

        loader.bindAd(ad);
    }

    @Override
    public void onAdLoadFailed(@NonNull InMobiBanner inMobiBanner,
                               @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
        // A load failure is handled exactly like a fetch failure.
        onAdFetchFailed(inMobiBanner, inMobiAdRequestStatus);
    }

    @Override
    public void onAdFetchFailed(@NonNull InMobiBanner inMobiBanner,
                                @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
        AdRequest2 loader = this.loader;
        if (loader != null) {
            loader.onLoadFailed(InMobiMapper.toLoadError(inMobiAdRequestStatus));
        }
        // Both fields are cleared even when no request was pending, so a failure also stops event
        // forwarding for the previous ad.
        this.loader = null;
        this.ad = null;
    }

    @Override
    public void onAdFetchSuccessful(@NonNull InMobiBanner inMobiBanner,
                                    @NonNull AdMetaInfo adMetaInfo) {
        // When the mapper returns true the request ends here. On false both fields stay, so
        // onAdLoadSucceeded can still bind the ad.
        if (InMobiMapper.applyBidAndNotify(adMetaInfo, this.ad, this.loader)) {
            this.loader = null;
            this.ad = null;
        }
    }

    @Override
    public void onAdImpression(@NonNull InMobiBanner inMobiBanner) {
        // The event forwarders below do nothing when no ad is set or when the ad has no listener.
        MediatedAd ad = this.ad;
        if (ad != null) {
            AdEventListener listener = ad.getListener();
            if (listener != null) {
                listener.onAdImpression(ad);
            }
        }
    }

    @Override
    public void onAdClicked(@NonNull InMobiBanner inMobiBanner, @NonNull Map map) {
        MediatedAd ad = this.ad;
        if (ad != null) {
            AdEventListener listener = ad.getListener();
            if (listener != null) {
                listener.onAdClicked(ad);
            }
        }
    }

    @Override
    public void onAdDisplayed(@NonNull InMobiBanner inMobiBanner) {
        MediatedAd ad = this.ad;
        if (ad != null) {
            AdEventListener listener = ad.getListener();
            if (listener != null) {
                // InMobi's displayed event is reported to the core as the ad being shown.
                listener.notifyShown(ad);
            }
        }
    }

    @Override
    public void onAdDismissed(@NonNull InMobiBanner inMobiBanner) {
        MediatedAd ad = this.ad;
        if (ad != null) {
            AdEventListener listener = ad.getListener();
            if (listener != null) {
                listener.onAdDismissed(ad);
            }
        }
    }
}
