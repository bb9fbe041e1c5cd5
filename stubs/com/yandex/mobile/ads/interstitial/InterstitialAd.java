// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): a loaded interstitial.
// show(Activity) puts "Yandex ad <adUnitId>" in a dialog over the activity (see
// internal.SdkState.show): onAdShown, onAdImpression; the test's SdkState.getShowing() clicks
// (onAdClicked) and closes it (onAdDismissed). A second show, or a show while another ad is on
// screen, reports onAdFailedToShow.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.internal.SdkState;

public final class InterstitialAd {
    private final AdInfo adInfo;
    private volatile InterstitialAdEventListener listener;
    private boolean shown;

    InterstitialAd(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (SdkState.show(activity, adInfo.getAdUnitId(), shown, new Events())) shown = true;
    }

    private final class Events implements SdkState.Events {
        @Override
        public void shown(ImpressionData impressionData) {
            InterstitialAdEventListener l = listener;
            if (l == null) return;
            l.onAdShown();
            l.onAdImpression(impressionData);
        }

        @Override
        public void clicked() {
            InterstitialAdEventListener l = listener;
            if (l != null) l.onAdClicked();
        }

        @Override
        public void closed() {
            InterstitialAdEventListener l = listener;
            if (l != null) l.onAdDismissed();
        }

        @Override
        public void failed(AdError error) {
            InterstitialAdEventListener l = listener;
            if (l != null) l.onAdFailedToShow(error);
        }
    }
}
