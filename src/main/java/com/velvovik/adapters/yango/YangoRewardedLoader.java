/*
 * Loads Yandex rewarded ads for a mediation request. onLoadRequest stores the request's load
 * callback and starts a load on a loader that is created once and reused. The SDK answers through
 * onAdLoaded or onAdFailedToLoad, which deliver the result to the stored callback and then clear
 * it.
 */
package com.velvovik.adapters.yango;

import com.velvovik.mediation.core.AdContentListener;
import com.velvovik.mediation.core.AdLoadRequest2;
import com.velvovik.mediation.core.MediationRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

public final class YangoRewardedLoader implements AdContentListener, RewardedAdLoadListener {

    /**
     * Non-null while a load result is still owed; clearing it makes later SDK callbacks do
     * nothing.
     */
    public AdLoadRequest2 callback;
    public RewardedAdLoader loader;

    public YangoRewardedLoader() {
    }

    @Override
    public final void onLoadRequest(MediationRequest request) {
        // A new request replaces any pending callback, so an earlier load's result would go to the
        // newer callback.
        this.callback = request.getAdLoadRequest();
        RewardedAdLoader loader = this.loader;
        // The loader is built from the first request's context and reused for every later request.
        if (loader == null) {
            this.loader = loader = new RewardedAdLoader(
                    request.getContext()
            );
        }
        loader.loadAd(YangoAdUtils.adRequest(request), this);
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        AdLoadRequest2 callback = this.callback;
        if (callback != null) {
            YangoAdUtils.reportLoadError(callback, adRequestError);
        }
        this.callback = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        AdLoadRequest2 callback = this.callback;
        if (callback != null) {
            this.callback = null;
            callback.onLoaded(new YangoRewardedAd(rewardedAd));
        }
    }
}
