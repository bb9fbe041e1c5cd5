// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): AppOpenAdLoader's load
// result, reported on the main thread.
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.AdRequestError;

public interface AppOpenAdLoadListener {
    void onAdLoaded(AppOpenAd ad);

    void onAdFailedToLoad(AdRequestError error);
}
