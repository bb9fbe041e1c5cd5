// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): loads rewarded ads. On
// the main thread the listener gets onAdLoaded(RewardedAd) or onAdFailedToLoad(AdRequestError), by
// the rule in internal.SdkState.loadError (before initialize, "nofill", "error", empty id).
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.internal.SdkState;

public final class RewardedAdLoader {
    public RewardedAdLoader(Context context) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadListener listener) {
        SdkState.post(() -> {
            AdRequestError error = SdkState.loadError(request);
            if (error != null) {
                listener.onAdFailedToLoad(error);
            } else {
                listener.onAdLoaded(new RewardedAd(SdkState.adInfo(request.getAdUnitId())));
            }
        });
    }
}
