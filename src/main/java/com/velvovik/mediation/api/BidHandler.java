package com.velvovik.mediation.api;

import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.mediation.core.BiddingAd;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.mediation.core.MediationRequest;

import unnamed.AdError2;

/** The callback of one load request: the loader the adapter made, then the ad or the error. */
public interface BidHandler extends LogTagProvider {
    void onLoaderCreated(AdContentLoader request, BiddingAd ad);

    void onLoaded(MediationRequest request, MediationAd ad);

    void onLoadFailed(MediationRequest request, AdError2 error);
}
