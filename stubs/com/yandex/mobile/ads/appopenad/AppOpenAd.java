// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): a loaded app open ad.
// show(Activity) puts "Yandex ad <adUnitId>" in a dialog over the activity (see
// internal.FullScreenAd and internal.SdkState.show): onAdShown, onAdImpression; the test's
// SdkState.getShowing() clicks (onAdClicked) and closes it (onAdDismissed). A second show, or a
// show while another ad is on screen, reports onAdFailedToShow.
package com.yandex.mobile.ads.appopenad;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.internal.FullScreenAd;

public final class AppOpenAd {
    private final FullScreenAd<AppOpenAdEventListener> ad;

    AppOpenAd(AdInfo adInfo) {
        ad = new FullScreenAd<>(adInfo, AppOpenAdEventListener::onAdShown,
                AppOpenAdEventListener::onAdImpression, AppOpenAdEventListener::onAdClicked,
                AppOpenAdEventListener::onAdDismissed, AppOpenAdEventListener::onAdFailedToShow);
    }

    public AdInfo getAdInfo() {
        return ad.getAdInfo();
    }

    public void setAdEventListener(AppOpenAdEventListener listener) {
        ad.setListener(listener);
    }

    public void show(Activity activity) {
        ad.show(activity);
    }
}
