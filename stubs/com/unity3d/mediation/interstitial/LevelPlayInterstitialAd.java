// Stand-in for ironSource/LevelPlay's class LevelPlayInterstitialAd, which no registry here serves: a LevelPlay interstitial ad unit
// that loads and shows through the stand-in's engine (own ad or custom network), reporting to its
// listener on the main thread.
package com.unity3d.mediation.interstitial;

import android.app.Activity;

import com.ironsource.mediationsdk.internal.LevelPlayEngine;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;

/**
 * Relays an interstitial LevelPlayEngine's events to the listener set at that moment; with no
 * listener they are lost.
 */
public class LevelPlayInterstitialAd {
    private final String adUnitId;
    private final Config config;
    private final LevelPlayEngine engine;
    private volatile LevelPlayInterstitialAdListener listener;

    public LevelPlayInterstitialAd(String adUnitId) {
        this(adUnitId, new Config.Builder().build());
    }

    public LevelPlayInterstitialAd(String adUnitId, Config config) {
        this.adUnitId = adUnitId;
        this.config = config;
        this.engine = new LevelPlayEngine(LevelPlayEngine.INTERSTITIAL, adUnitId, null, null, new LevelPlayEngine.Sink() {
            @Override
            public void loaded(LevelPlayAdInfo info) {
                LevelPlayInterstitialAdListener l = listener;
                if (l != null) l.onAdLoaded(info);
            }

            @Override
            public void loadFailed(LevelPlayAdError error) {
                LevelPlayInterstitialAdListener l = listener;
                if (l != null) l.onAdLoadFailed(error);
            }

            @Override
            public void displayed(LevelPlayAdInfo info) {
                LevelPlayInterstitialAdListener l = listener;
                if (l != null) l.onAdDisplayed(info);
            }

            @Override
            public void displayFailed(LevelPlayAdError error, LevelPlayAdInfo info) {
                LevelPlayInterstitialAdListener l = listener;
                if (l != null) l.onAdDisplayFailed(error, info);
            }

            @Override
            public void clicked(LevelPlayAdInfo info) {
                LevelPlayInterstitialAdListener l = listener;
                if (l != null) l.onAdClicked(info);
            }

            @Override
            public void rewarded(LevelPlayReward reward, LevelPlayAdInfo info) {
                // Interstitials grant no reward.
            }

            @Override
            public void closed(LevelPlayAdInfo info) {
                LevelPlayInterstitialAdListener l = listener;
                if (l != null) l.onAdClosed(info);
            }
        });
    }

    public void setListener(LevelPlayInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        engine.load();
    }

    /**
     * placementName is ignored in this stub, while the LevelPlay SDK applies the named placement
     * to the shown ad.
     */
    public void showAd(Activity activity, String placementName) {
        engine.show(activity);
    }

    public static final class Config {
        /**
         * Stored but never read, so a bid floor has no effect on loading here, unlike the
         * LevelPlay SDK.
         */
        private final double bidFloor;

        private Config(double bidFloor) {
            this.bidFloor = bidFloor;
        }

        public static final class Builder {
            private double bidFloor;

            public Builder setBidFloor(double bidFloor) {
                this.bidFloor = bidFloor;
                return this;
            }

            public Config build() {
                return new Config(bidFloor);
            }
        }
    }
}
