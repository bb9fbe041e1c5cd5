// Stand-in for ironSource/LevelPlay's class RewardedAd (ad-markup API), which no registry here
// serves: a loaded rewarded ad shown once as a Dialog (see FullScreenAds); the reward comes on close,
// before the dismissed event.
package com.unity3d.ironsourceads.rewarded;

import android.app.Activity;

import com.ironsource.mediationsdk.internal.FullScreenAds;
import com.ironsource.mediationsdk.internal.SdkState;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.AdInfo;

/**
 * Marks the ad shown before opening it, so any later show, even after a failed open, reports
 * ERROR_CODE_NO_ADS_TO_SHOW, and isReadyToShow reflects only that flag.
 */
public final class RewardedAd {
    private final AdInfo adInfo;
    private volatile RewardedAdListener listener;
    private volatile boolean shown;

    RewardedAd(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setListener(RewardedAdListener listener) {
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
            FullScreenAds.Showing showing = FullScreenAds.show(activity, adInfo.getInstanceId(), true,
                    new FullScreenAds.Events() {
                        @Override
                        public void onShown() {
                            RewardedAdListener l = listener;
                            if (l != null) l.onRewardedAdShown(RewardedAd.this);
                        }

                        @Override
                        public void onClicked() {
                            RewardedAdListener l = listener;
                            if (l != null) l.onRewardedAdClicked(RewardedAd.this);
                        }

                        @Override
                        public void onRewarded() {
                            RewardedAdListener l = listener;
                            if (l != null) l.onUserEarnedReward(RewardedAd.this);
                        }

                        @Override
                        public void onClosed() {
                            RewardedAdListener l = listener;
                            if (l != null) l.onRewardedAdDismissed(RewardedAd.this);
                        }
                    });
            if (showing == null) fail(new IronSourceError(IronSourceError.ERROR_CODE_GENERIC, "Internal error"));
        });
    }

    private void fail(IronSourceError error) {
        RewardedAdListener l = listener;
        if (l != null) l.onRewardedAdFailedToShow(this, error);
    }
}
