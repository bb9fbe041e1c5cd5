// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): NativeAdLoader's load
// result, reported on the main thread.
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.common.AdRequestError;

public interface NativeAdLoadListener {
    void onAdLoaded(NativeAd nativeAd);

    void onAdFailedToLoad(AdRequestError error);
}
