// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): a loaded rewarded ad.
// show(Activity) puts "Yandex ad <adUnitId>" in a dialog over the activity (see
// internal.FullScreenAd and internal.SdkState.show): onAdShown, onAdImpression; the test's
// SdkState.getShowing() clicks (onAdClicked) and closes it (onRewarded, then onAdDismissed). A
// second show, or a show while another ad is on screen, reports onAdFailedToShow.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.internal.FullScreenAd;

public final class RewardedAd {
    private final FullScreenAd<RewardedAdEventListener> ad;

    RewardedAd(AdInfo adInfo) {
        ad = new FullScreenAd<>(adInfo, RewardedAdEventListener::onAdShown,
                RewardedAdEventListener::onAdImpression, RewardedAdEventListener::onAdClicked,
                RewardedAd::closed, RewardedAdEventListener::onAdFailedToShow);
    }

    /** Watched to the end and closed: the reward, then the dismissal. */
    private static void closed(RewardedAdEventListener listener) {
        listener.onRewarded(new Reward());
        listener.onAdDismissed();
    }

    public AdInfo getAdInfo() {
        return ad.getAdInfo();
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        ad.setListener(listener);
    }

    public void show(Activity activity) {
        ad.show(activity);
    }
}
