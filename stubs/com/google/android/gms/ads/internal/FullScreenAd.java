// Part of the stand-in for Google Mobile Ads, which no registry serves here: what its full-screen
// ads (InterstitialAd, RewardedAd, AppOpenAd) share. Google's own ad shows as a Dialog with a
// TextView naming it over the activity, and reports showed, impression and its paid event (1000
// micros, precise); getShowing() gives the test the ad on screen, whose click() and close() are the
// user's (a rewarded ad grants 1 "reward" on close, before it is dismissed). A custom event's ad is
// shown by its adapter (showAd), whose reports become this ad's callbacks. An ad shows once: a
// second show fails (1, "The ad has already been shown.").
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.function.Consumer;

public abstract class FullScreenAd {
    /** The reward Google's own rewarded ad grants, and a custom event's reward given without an item. */
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    private static volatile FullScreenAd showing;

    private final String name;
    private final AdFormat format;
    private final String adUnitId;
    private volatile FullScreenContentCallback callback;
    private volatile OnPaidEventListener paidListener;
    private volatile OnUserEarnedRewardListener rewardListener;
    private ResponseInfo responseInfo;
    /** Shows a custom event's ad; null for Google's own ad. */
    private Consumer<Context> mediatedShow;
    private boolean shown;
    private Dialog dialog;

    /** [name] names the format in the dialog ("Interstitial ad"). */
    protected FullScreenAd(String name, AdFormat format, String adUnitId) {
        this.name = name;
        this.format = format;
        this.adUnitId = adUnitId;
    }

    /** The test's handle: the ad whose dialog is on screen, or null. */
    public static FullScreenAd getShowing() {
        return showing;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    /** Ignored: the stand-in's dialog has no system bars to hide. */
    public void setImmersiveMode(boolean immersiveMode) {
    }

    /** The test's handle: clicks the ad in the dialog. */
    public void click() {
        if (dialog == null) return;
        FullScreenContentCallback c = callback;
        if (c != null) c.onAdClicked();
    }

    /** The test's handle: closes the dialog (a rewarded ad grants its reward first). */
    public void close() {
        Dialog d = dialog;
        if (d == null) return;
        dialog = null;
        if (showing == this) showing = null;
        if (format == AdFormat.REWARDED) rewarded(REWARD);
        d.dismiss();
        FullScreenContentCallback c = callback;
        if (c != null) c.onAdDismissedFullScreenContent();
    }

    /** Shows the ad over [activity]; [rewardListener] hears a rewarded ad's reward. */
    protected void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        AdEngine.runOnMain(() -> {
            if (shown) {
                FullScreenContentCallback c = callback;
                if (c != null) {
                    c.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", AdEngine.DOMAIN));
                }
                return;
            }
            shown = true;
            this.rewardListener = rewardListener;
            if (mediatedShow != null) {
                mediatedShow.accept(activity);
                return;
            }
            TextView text = new TextView(activity);
            text.setText(name + " " + adUnitId);
            Dialog d = new Dialog(activity);
            d.setContentView(text);
            d.setCancelable(false);
            d.show();
            dialog = d;
            showing = this;
            FullScreenContentCallback c = callback;
            if (c != null) {
                c.onAdShowedFullScreenContent();
                c.onAdImpression();
            }
            OnPaidEventListener paid = paidListener;
            if (paid != null) paid.onPaidEvent(AdEngine.ownValue());
        });
    }

    private void rewarded(RewardItem reward) {
        OnUserEarnedRewardListener l = rewardListener;
        if (l != null) l.onUserEarnedReward(reward);
    }

    /** Loads [ad] (of its format) and tells [loadCallback] on the main thread. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static void load(Context context, AdRequest request, FullScreenAd ad, AdLoadCallback loadCallback) {
        AdEngine.load(context, ad.adUnitId, request, ad.format, new AdEngine.Load() {
            @Override
            public void onOwnAd(ResponseInfo responseInfo) {
                ad.responseInfo = responseInfo;
                loadCallback.onAdLoaded(ad);
            }

            @Override
            public void onMediated(AdEngine.Mediated mediated) {
                Events events = ad.new Events();
                Consumer<LoadAdError> failed = loadCallback::onAdFailedToLoad;
                switch (ad.format) {
                    case REWARDED:
                        mediated.adapter.loadRewardedAd(
                                new MediationRewardedAdConfiguration(mediated.context, mediated.bidResponse(),
                                        mediated.serverParameters(), mediated.mediationExtras()),
                                mediated.<MediationRewardedAd, MediationRewardedAdCallback>callback(events,
                                        m -> loaded(mediated, m::showAd), failed));
                        break;
                    case APP_OPEN_AD:
                        mediated.adapter.loadAppOpenAd(
                                new MediationAppOpenAdConfiguration(mediated.context, mediated.bidResponse(),
                                        mediated.serverParameters(), mediated.mediationExtras()),
                                mediated.<MediationAppOpenAd, MediationAppOpenAdCallback>callback(events,
                                        m -> loaded(mediated, m::showAd), failed));
                        break;
                    default:
                        mediated.adapter.loadInterstitialAd(
                                new MediationInterstitialAdConfiguration(mediated.context, mediated.bidResponse(),
                                        mediated.serverParameters(), mediated.mediationExtras()),
                                mediated.<MediationInterstitialAd, MediationInterstitialAdCallback>callback(events,
                                        m -> loaded(mediated, m::showAd), failed));
                }
            }

            private void loaded(AdEngine.Mediated mediated, Consumer<Context> show) {
                ad.mediatedShow = show;
                ad.responseInfo = mediated.responseInfo();
                loadCallback.onAdLoaded(ad);
            }

            @Override
            public void onFailure(LoadAdError error) {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    /** A custom event's reports, turned into this ad's callbacks on the main thread. */
    private final class Events implements MediationInterstitialAdCallback, MediationRewardedAdCallback,
            MediationAppOpenAdCallback {
        private void onCallback(Consumer<FullScreenContentCallback> event) {
            AdEngine.post(() -> {
                FullScreenContentCallback c = callback;
                if (c != null) event.accept(c);
            });
        }

        @Override
        public void reportAdImpression() {
            onCallback(FullScreenContentCallback::onAdImpression);
            AdEngine.post(() -> {
                OnPaidEventListener paid = paidListener;
                if (paid != null) paid.onPaidEvent(AdEngine.mediatedValue());
            });
        }

        @Override
        public void reportAdClicked() {
            onCallback(FullScreenContentCallback::onAdClicked);
        }

        @Override
        public void onAdOpened() {
            onCallback(FullScreenContentCallback::onAdShowedFullScreenContent);
        }

        @Override
        public void onAdClosed() {
            onCallback(FullScreenContentCallback::onAdDismissedFullScreenContent);
        }

        @Override
        public void onAdFailedToShow(AdError adError) {
            onCallback(c -> c.onAdFailedToShowFullScreenContent(adError));
        }

        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            AdEngine.post(() -> rewarded(rewardItem));
        }

        @Override
        public void onUserEarnedReward() {
            AdEngine.post(() -> rewarded(REWARD));
        }

        @Override
        public void onVideoStart() {
        }

        @Override
        public void onVideoComplete() {
        }
    }
}
