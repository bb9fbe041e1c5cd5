/*
 * Forwards Google full-screen, paid and reward callbacks for one shown ad to that ad's
 * AdEventListener. The interstitial, rewarded and app open adapters each create a new instance on
 * every show and pass in their bridge wrapper, which revenue reporting needs. Each event reads the
 * listener when it fires and is dropped if none is set. Impressions go through
 * AdMobUtils.reportImpression and paid events through applyRevenue, which also reports an
 * impression.
 */
package com.velvovik.adapters.google;

import com.velvovik.adapters.google.wrapper.AdapterBridge;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediatedAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import unnamed.AdError2;
import unnamed.Objects2;

public final class FullScreenListener extends FullScreenContentCallback
        implements OnPaidEventListener, OnUserEarnedRewardListener {

    /**
     * Null when the load had no bridge; AdMobUtils then uses the AdValue or the ad's own
     * precision.
     */
    public final AdapterBridge wrapper;
    public final MediatedAd adapter;

    public FullScreenListener(MediatedAd adapter, AdapterBridge wrapper) {
        this.adapter = adapter;
        this.wrapper = wrapper;
    }

    @Override
    public void onAdClicked() {
        MediatedAd adapter = this.adapter;
        AdEventListener listener = adapter.getListener();
        if (listener != null) {
            listener.onAdClicked(adapter);
        }
    }

    @Override
    public void onAdImpression() {
        // Depending on revenue precision and the wrapper, the impression is reported now or after
        // a delay.
        AdMobUtils.reportImpression(adapter, wrapper);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        MediatedAd adapter = this.adapter;
        AdEventListener listener = adapter.getListener();
        if (listener != null) {
            listener.notifyShown(adapter);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        final AdError2 mappedError;
        // Errors in the com.velvovik domain keep their own code and message. Google codes 1 and 2
        // become NOT_READY, code 3 becomes code 13 with no message, and any other code becomes
        // code 0 with the message.
        if (Objects2.areEqual(adError.getDomain(), "com.velvovik")) {
            mappedError = new AdError2(adError.getCode(), adError.getMessage());
        } else {
            switch (adError.getCode()) {
                case 1:
                case 2:
                    mappedError = AdError2.NOT_READY;
                    break;
                case 3:
                    mappedError = new AdError2(13, null);
                    break;
                default:
                    mappedError = new AdError2(0, adError.getMessage());
            }
        }
        MediatedAd adapter = this.adapter;
        AdEventListener listener = adapter.getListener();
        if (listener != null) listener.onAdShowFailed(mappedError, adapter);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        MediatedAd adapter = this.adapter;
        AdEventListener listener = adapter.getListener();
        if (listener != null) {
            listener.onAdDismissed(adapter);
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // With a wrapper, adValue is ignored and the revenue comes from the wrapper's core ad.
        AdMobUtils.applyRevenue(adapter, adValue, wrapper);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        MediatedAd adapter = this.adapter;
        AdEventListener listener = adapter.getListener();
        if (listener != null) {
            listener.onAdRewarded(adapter);
        }
    }
}
