// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): loads interstitial ads.
// On the main thread the listener gets onAdLoaded(InterstitialAd) or
// onAdFailedToLoad(AdRequestError), by the rule in internal.SdkState.loadError (before
// initialize, "nofill", "error", empty id).
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.internal.SdkState;

public final class InterstitialAdLoader {
    public InterstitialAdLoader(Context context) {
    }

    public void loadAd(AdRequest request, InterstitialAdLoadListener listener) {
        SdkState.post(() -> {
            AdRequestError error = SdkState.loadError(request);
            if (error != null) {
                listener.onAdFailedToLoad(error);
            } else {
                listener.onAdLoaded(new InterstitialAd(SdkState.adInfo(request.getAdUnitId())));
            }
        });
    }
}
