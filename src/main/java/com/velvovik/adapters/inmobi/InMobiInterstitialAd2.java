/*
 * Starts an InMobi interstitial load as soon as it is constructed, taking one of three paths. A
 * bid response from the request is loaded as bytes; a preloadable request only preloads; any other
 * request does a plain load. Results arrive at the InMobiInterstitialListener, which holds the
 * request and this ad until a callback clears them. loadContent later turns a preload into a full
 * load.
 */
package com.velvovik.adapters.inmobi;

import androidx.annotation.NonNull;

import com.velvovik.internal.content.nativead.NativeAdContent;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.MediatedAd;
import com.velvovik.mediation.core.BidAd;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.PreloadableRequest;
import com.velvovik.sdk.base.AdsThreads;
import com.inmobi.ads.InMobiInterstitial;

import unnamed.TextEncoding;

public final class InMobiInterstitialAd2 extends MediatedAd
        implements BidAd, BiddingAd {

    /**
     * Its request and ad fields are set before the interstitial is created and loaded, so any load
     * callback finds both.
     */
    public final InMobiInterstitialListener interstitialListener = new InMobiInterstitialListener();

    public final InMobiInterstitial interstitial;

    public InMobiInterstitialAd2(AdLoadRequest2 request, long placementId) {
        request.getClass();
        interstitialListener.request = request;
        interstitialListener.ad = this;

        interstitial = new InMobiInterstitial(
                request.getContext(),
                placementId,
                interstitialListener
        );

        interstitial.setExtras(InMobiMapper.buildExtras(request));

        String bid = request.getBidResponse();
        if (bid != null) {
            // The bid and preload paths set revenue precision 1, and the plain load path sets 2.
            setRevenuePrecision(1);
            byte[] byteArray = bid.getBytes(TextEncoding.charset);
            // Null check on the encoded bytes before they are handed to InMobi.
            byteArray.getClass();
            interstitial.load(byteArray);
        } else {
            if (request instanceof PreloadableRequest) {
                setRevenuePrecision(1);
                interstitial.getPreloadManager().preload();
            } else {
                setRevenuePrecision(2);
                interstitial.load();
            }
        }
    }

    @Override
    public void loadContent(NativeAdContent nativeAd, double costPerMille, int revenuePrecision) {
        // The content must also be an AdLoadRequest2, or the cast throws ClassCastException.
        // Making it the listener's request lets onAdLoadSucceeded report to it. The load runs
        // through AdsThreads.execute, and costPerMille and revenuePrecision are not used.
        interstitialListener.request = (AdLoadRequest2) nativeAd;
        AdsThreads.execute(() -> interstitial.getPreloadManager().load());
    }

    @Override
    public void sendLossNotice(double winnerPrice, int winnerId, int winReason) {
    }

    @NonNull
    @Override
    public String getBidResponse() {
        return "Not used";
    }

}
