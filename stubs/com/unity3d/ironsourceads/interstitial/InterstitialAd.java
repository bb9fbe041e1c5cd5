// Stand-in for ironSource/LevelPlay's class InterstitialAd (ad-markup API), which no registry here
// serves: a loaded interstitial shown once as a Dialog (see FullScreenAds), events to its listener.
package com.unity3d.ironsourceads.interstitial;

import android.app.Activity;

import com.ironsource.mediationsdk.internal.FullScreenAds;
import com.ironsource.mediationsdk.internal.SdkState;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.AdInfo;

public final class InterstitialAd {
    private final AdInfo adInfo;
    private volatile InterstitialAdListener listener;
    private volatile boolean shown;

    InterstitialAd(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isReadyToShow() {
        return !shown;
    }

    public void show(Activity activity) {
        SdkState.post(() -> {
            if (shown || activity == null) {
                fail(shown ? new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "Ad already shown")
                        : new IronSourceError(IronSourceError.ERROR_CODE_GENERIC, "Internal error: no activity"));
                return;
            }
            shown = true;
            FullScreenAds.Showing showing = FullScreenAds.show(activity, adInfo.getInstanceId(), false,
                    new FullScreenAds.Events() {
                        @Override
                        public void onShown() {
                            InterstitialAdListener l = listener;
                            if (l != null) l.onInterstitialAdShown(InterstitialAd.this);
                        }

                        @Override
                        public void onClicked() {
                            InterstitialAdListener l = listener;
                            if (l != null) l.onInterstitialAdClicked(InterstitialAd.this);
                        }

                        @Override
                        public void onRewarded() {
                        }

                        @Override
                        public void onClosed() {
                            InterstitialAdListener l = listener;
                            if (l != null) l.onInterstitialAdDismissed(InterstitialAd.this);
                        }
                    });
            if (showing == null) fail(new IronSourceError(IronSourceError.ERROR_CODE_GENERIC, "Internal error"));
        });
    }

    private void fail(IronSourceError error) {
        InterstitialAdListener l = listener;
        if (l != null) l.onInterstitialAdFailedToShow(this, error);
    }
}
