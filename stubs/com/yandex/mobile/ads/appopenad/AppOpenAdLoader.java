// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): loads app open ads. On
// the main thread the listener gets onAdLoaded(AppOpenAd) or onAdFailedToLoad(AdRequestError), by
// the rule in internal.SdkState.loadError (before initialize, "nofill", "error", empty id).
package com.yandex.mobile.ads.appopenad;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.internal.SdkState;

public final class AppOpenAdLoader {
    public AppOpenAdLoader(Context context) {
    }

    public void loadAd(AdRequest request, AppOpenAdLoadListener listener) {
        SdkState.post(() -> {
            AdRequestError error = SdkState.loadError(request);
            if (error != null) {
                listener.onAdFailedToLoad(error);
            } else {
                listener.onAdLoaded(new AppOpenAd(SdkState.adInfo(request.getAdUnitId())));
            }
        });
    }
}
