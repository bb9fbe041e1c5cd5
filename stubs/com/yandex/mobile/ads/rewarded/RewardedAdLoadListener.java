// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): RewardedAdLoader's load
// result, reported on the main thread.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdRequestError;

public interface RewardedAdLoadListener {
    void onAdLoaded(RewardedAd ad);

    void onAdFailedToLoad(AdRequestError error);
}
