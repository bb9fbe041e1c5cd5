package com.talmevex.adsdk.ad.reward;

import androidx.annotation.NonNull;

import com.talmevex.adsdk.ad.interstitial.nativead.NativeInterstitialAd;
import com.talmevex.adsdk.api.AdListener;
import com.talmevex.adsdk.api.AdRequest2;
import com.talmevex.adsdk.api.core.AdSourceSpec;
import com.talmevex.adsdk.api.reward.RwdAd;
import com.talmevex.adsdk.api.reward.RwdAdListener;

/**
 * A rewarded ad: a native interstitial whose listener is rewarded when the ad closes after the
 * minimum watch time, or when it needs none.
 */
public class RwdAdImpl extends NativeInterstitialAd implements RwdAd {
    private boolean rewarded;

    public RwdAdImpl(@NonNull AdSourceSpec spec, @NonNull AdRequest2 request) {
        super(spec, request);
    }

    /** Rewards (once) before reporting the close, when the wait is done or not needed. */
    @Override
    public void notifyClosed() {
        if (!rewarded && (adInfo.getWaitResult() != null || adInfo.canSkipWait())) {
            rewarded = true;
            AdListener adListener = listener;
            if (adListener instanceof RwdAdListener) {
                ((RwdAdListener) adListener).onAdRewarded();
            }
        }
        super.notifyClosed();
    }
}
