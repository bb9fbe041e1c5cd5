// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): InterstitialAdLoader's load
// result, reported on the main thread.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdRequestError;

public interface InterstitialAdLoadListener {
    void onAdLoaded(InterstitialAd ad);

    void onAdFailedToLoad(AdRequestError error);
}
