/*
 * Rewarded fullscreen ad wrapper: createAd builds a MaxRewardedAdImpl for the unit with this
 * object as its listener, and each user reward is forwarded to the AdEventListener as
 * onAdRewarded.
 */
package com.velvovik.adapters.applovin;

import android.app.Application;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.ads.MaxRewardedAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.sdk.AppLovinSdk;
import com.velvovik.mediation.api.AdEventListener;

public final class RewardedAdWrapper extends FullscreenAd {

    @Override
    public final MaxFullscreenAdImpl createAd(Application context, String unitId) {
        return new MaxRewardedAdImpl(unitId, MaxAdFormat.REWARDED, this,
                MaxAdFormat.REWARDED.getLabel(), AppLovinSdk.getInstance(context).a(),
                context);
    }

    public RewardedAdWrapper(MaxAdFormat format) {
        super(format);
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
        AdEventListener listener = getListener();
        if (listener != null) {
            listener.onAdRewarded(this);
        }
    }
}
