/*
 * Loads and shows AppLovin rewarded ads on top of InterstitialAdapter. With a bid response the
 * inherited ad-service load is used; otherwise an AppLovinIncentivizedInterstitial is created for
 * the unit id and preloaded with this object as load listener, so the inherited adReceived and
 * failedToReceiveAd still report the result. videoPlaybackEnded sets a reward flag that adHidden
 * checks, reporting onAdRewarded before the inherited close event.
 */
package com.velvovik.adapters.applovin.demand;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediationRequest;

import java.util.Map;

import unnamed.AdError2;

public final class RewardedAdapter extends InterstitialAdapter implements AppLovinAdRewardListener,
        AppLovinAdVideoPlaybackListener {

    public AppLovinIncentivizedInterstitial rewardedAd;
    /**
     * Reset at every showScreen so a reward from an earlier show does not carry over.
     */
    public boolean rewardGranted;

    public RewardedAdapter() {
    }

    @Override
    public final void destroy() {
        super.destroy();
        rewardedAd = null;
    }

    @Override
    public final void onLoadRequest(MediationRequest request) {
        request.getClass();
        // The request must be an AdContentLoader because its bidResponse and unitId fields are
        // read directly; any other type throws ClassCastException.
        AdContentLoader adRequest = (AdContentLoader) request;
        if (adRequest.bidResponse != null) {
            super.onLoadRequest(request);
            return;
        }
        this.request = request;
        // Stored so showScreen can build a new interstitial for the same unit when none was
        // preloaded.
        setUnitId(adRequest.unitId);
        AppLovinIncentivizedInterstitial ad = new AppLovinIncentivizedInterstitial(adRequest.unitId);
        rewardedAd = ad;
        ad.preload(this);
    }

    @Override
    public final void showScreen(AdEventListener l) {
        AppLovinAd ad = loadedAd;
        if (ad == null) {
            l.onAdShowFailed(AdError2.NOT_READY, this);
            return;
        }
        rewardGranted = false;
        AppLovinIncentivizedInterstitial rewarded = rewardedAd;
        // rewardedAd is null on the bid path, so a new interstitial is built for the stored unit
        // id and shown with the ad loaded by the ad service.
        if (rewarded == null) {
            rewarded = new AppLovinIncentivizedInterstitial(getUnitId());
            rewardedAd = rewarded;
            rewarded.show(ad, this, this, this, this);
        } else {
            // Shows the ad preloaded by this instance
            rewarded.show((AppLovinAd) null, (AppLovinAdRewardListener) this, (AppLovinAdVideoPlaybackListener) this,
                    (AppLovinAdDisplayListener) this, (AppLovinAdClickListener) this);
        }
    }

    @Override
    public final void adHidden(AppLovinAd appLovinAd) {
        // The reward is reported before super.adHidden sends onAdClosed, so listeners see the
        // reward first.
        if (rewardGranted) {
            AdEventListener l = getListener();
            if (l != null) l.onAdRewarded(this);
        }
        super.adHidden(appLovinAd);
    }

    @Override
    public final void videoPlaybackBegan(AppLovinAd appLovinAd) {
    }

    @Override
    public final void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean granted) {
        // Each playback end overwrites the flag, so only the last value before adHidden decides
        // whether a reward is reported.
        rewardGranted = granted;
    }

    @Override
    public final void userRewardVerified(AppLovinAd appLovinAd, Map map) {

    }

    @Override
    public final void userOverQuota(AppLovinAd appLovinAd, Map map) {

    }

    @Override
    public final void userRewardRejected(AppLovinAd appLovinAd, Map map) {

    }

    @Override
    public final void validationRequestFailed(AppLovinAd appLovinAd, int i) {

    }
}
