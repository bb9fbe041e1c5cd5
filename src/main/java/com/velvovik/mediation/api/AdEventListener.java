package com.velvovik.mediation.api;

import android.app.Activity;

import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.core.MediationAd;

import unnamed.AdError2;

/** What a network adapter tells the SDK about an ad on show: impression, click, reward, close. */
public interface AdEventListener {
    void onAdImpression(MediationAd ad);

    void notifyShown(MediationAd ad);

    void onAdClicked(MediationAd ad);

    void onAdShown(MediationAd ad);

    /** A reward the user earned: the ad counts as shown to its end (see RewardedScreenAd). */
    default void onAdRewarded(MediationAd ad) {
        onAdShown(ad);
    }

    void onAdClosed(MediationAd ad);

    void onAdDismissed(MediationAd ad);

    void onAdShowFailed(AdError2 error, MediationAd ad);

    void onAdExpired(MediationAd ad);

    Activity getActivity(MediationAd ad);

    ContextService getContextService();

    int getFormat();

    String getPlacement();
}
