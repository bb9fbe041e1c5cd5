// Stand-in for the AppLovin SDK's class com.applovin.adview.AppLovinIncentivizedInterstitial, which
// no registry serves: a rewarded ad of one zone. preload loads one through the SDK's ad service;
// show shows the given ad (or, for null, the preloaded one) in an AppLovinInterstitialAdDialog
// that reports the reward and the video's playback too.
package com.applovin.adview;

import android.util.Log;

import com.applovin.impl.sdk.l;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinIncentivizedInterstitial {
    private final String zoneId;
    private volatile AppLovinAd preloaded;

    public AppLovinIncentivizedInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public void preload(AppLovinAdLoadListener listener) {
        AppLovinSdk.getInstance(l.get().getApplicationContext()).getAdService()
                .loadNextAdForZoneId(zoneId, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        preloaded = ad;
                        if (listener != null) listener.adReceived(ad);
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        if (listener != null) listener.failedToReceiveAd(errorCode);
                    }
                });
    }

    public void show(AppLovinAd ad, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener videoListener, AppLovinAdDisplayListener displayListener,
                     AppLovinAdClickListener clickListener) {
        AppLovinAd shown = ad != null ? ad : preloaded;
        if (shown == null) {
            Log.w("AppLovinSdk", "No rewarded ad of zone " + zoneId + " to show");
            return;
        }
        if (shown == preloaded) preloaded = null;
        AppLovinInterstitialAdDialog dialog = new AppLovinInterstitialAdDialog();
        dialog.setAdClickListener(clickListener);
        dialog.setAdDisplayListener(displayListener);
        dialog.rewardListener = rewardListener;
        dialog.videoListener = videoListener;
        dialog.showAndRender(shown);
    }
}
