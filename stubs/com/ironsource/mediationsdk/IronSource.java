// Stand-in for ironSource/LevelPlay's class IronSource (demand-only API), which no registry here
// serves: loads and shows demand-only interstitials, rewarded videos and banners keyed by instance id,
// by the stand-in's load rule, with callbacks to the listeners set here (main thread). Its bidding
// data (the token of a bid request) is made from the SDK's app key and a count, after init only.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.internal.FullScreenAds;
import com.ironsource.mediationsdk.internal.SdkState;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class IronSource {
    private static volatile ISDemandOnlyInterstitialListener interstitialListener;
    private static volatile ISDemandOnlyRewardedVideoListener rewardedListener;
    private static final java.util.concurrent.atomic.AtomicInteger biddingTokens = new java.util.concurrent.atomic.AtomicInteger();

    private IronSource() {
    }

    /** A fresh bidding token, or null before the SDK's init. */
    public static String getISDemandOnlyBiddingData(Context context) {
        String appKey = SdkState.appKey();
        return appKey != null ? "is:" + appKey + ":" + biddingTokens.incrementAndGet() : null;
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        load(activity, instanceId, false);
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        load(activity, instanceId, true);
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return isReady(instanceId, false);
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return isReady(instanceId, true);
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        show(instanceId, false);
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        show(instanceId, true);
    }

    public static ISDemandOnlyBannerLayout createBannerForDemandOnly(Activity activity, ISBannerSize size) {
        return new ISDemandOnlyBannerLayout(activity, size);
    }

    public static void loadISDemandOnlyBanner(Activity activity, ISDemandOnlyBannerLayout layout, String instanceId) {
        SdkState.post(() -> {
            ISDemandOnlyBannerListener listener = layout.getBannerDemandOnlyListener();
            IronSourceError error = SdkState.loadError(instanceId);
            if (error != null) {
                if (listener != null) listener.onBannerAdLoadFailed(instanceId, error);
                return;
            }
            layout.removeAllViews();
            View creative = SdkState.bannerCreative(layout.getContext(), instanceId, () -> {
                ISDemandOnlyBannerListener l = layout.getBannerDemandOnlyListener();
                if (l != null && !layout.isDestroyed()) l.onBannerAdClicked(instanceId);
            });
            layout.addView(creative);
            SdkState.DEMAND_BANNERS.put(instanceId, layout);
            SdkState.whenAttached(layout, () -> {
                ISDemandOnlyBannerListener l = layout.getBannerDemandOnlyListener();
                if (l != null && layout.getBannerView() == creative) l.onBannerAdShown(instanceId);
            });
            if (listener != null) listener.onBannerAdLoaded(instanceId);
        });
    }

    public static void destroyISDemandOnlyBanner(String instanceId) {
        SdkState.post(() -> {
            View layout = SdkState.DEMAND_BANNERS.remove(instanceId);
            if (layout instanceof ISDemandOnlyBannerLayout) ((ISDemandOnlyBannerLayout) layout).destroyBanner();
        });
    }

    private static String key(String instanceId, boolean rewarded) {
        return (rewarded ? "rv:" : "is:") + instanceId;
    }

    private static boolean isReady(String instanceId, boolean rewarded) {
        SdkState.DemandAd ad = SdkState.DEMAND_ADS.get(key(instanceId, rewarded));
        return ad != null && !ad.shown && SdkState.isInitialized();
    }

    private static void load(Activity activity, String instanceId, boolean rewarded) {
        // Whether a load succeeds rests only on SdkState.loadError for the instance id, so no ad
        // is fetched from any network, unlike ironSource's SDK, which requests one from its ad
        // sources.
        SdkState.post(() -> {
            IronSourceError error = SdkState.loadError(instanceId);
            if (error != null) {
                SdkState.DEMAND_ADS.remove(key(instanceId, rewarded));
                if (rewarded) {
                    ISDemandOnlyRewardedVideoListener l = rewardedListener;
                    if (l != null) l.onRewardedVideoAdLoadFailed(instanceId, error);
                } else {
                    ISDemandOnlyInterstitialListener l = interstitialListener;
                    if (l != null) l.onInterstitialAdLoadFailed(instanceId, error);
                }
                return;
            }
            SdkState.DEMAND_ADS.put(key(instanceId, rewarded), new SdkState.DemandAd(activity));
            if (rewarded) {
                ISDemandOnlyRewardedVideoListener l = rewardedListener;
                if (l != null) l.onRewardedVideoAdLoadSuccess(instanceId);
            } else {
                ISDemandOnlyInterstitialListener l = interstitialListener;
                if (l != null) l.onInterstitialAdReady(instanceId);
            }
        });
    }

    private static void showFailed(String instanceId, boolean rewarded, IronSourceError error) {
        if (rewarded) {
            ISDemandOnlyRewardedVideoListener l = rewardedListener;
            if (l != null) l.onRewardedVideoAdShowFailed(instanceId, error);
        } else {
            ISDemandOnlyInterstitialListener l = interstitialListener;
            if (l != null) l.onInterstitialAdShowFailed(instanceId, error);
        }
    }

    private static void show(String instanceId, boolean rewarded) {
        SdkState.post(() -> {
            SdkState.DemandAd ad = SdkState.DEMAND_ADS.get(key(instanceId, rewarded));
            if (ad == null || ad.shown) {
                showFailed(instanceId, rewarded, new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW,
                        ad == null ? "No ads to show" : "Ad already shown"));
                return;
            }
            Activity activity = SdkState.activity() != null ? SdkState.activity() : ad.loadActivity;
            FullScreenAds.Showing showing = activity == null ? null : FullScreenAds.show(activity, instanceId, rewarded,
                    new FullScreenAds.Events() {
                        @Override
                        public void onShown() {
                            ad.shown = true;
                            if (rewarded) {
                                ISDemandOnlyRewardedVideoListener l = rewardedListener;
                                if (l != null) l.onRewardedVideoAdOpened(instanceId);
                            } else {
                                ISDemandOnlyInterstitialListener l = interstitialListener;
                                if (l != null) l.onInterstitialAdOpened(instanceId);
                            }
                        }

                        @Override
                        public void onClicked() {
                            if (rewarded) {
                                ISDemandOnlyRewardedVideoListener l = rewardedListener;
                                if (l != null) l.onRewardedVideoAdClicked(instanceId);
                            } else {
                                ISDemandOnlyInterstitialListener l = interstitialListener;
                                if (l != null) l.onInterstitialAdClicked(instanceId);
                            }
                        }

                        @Override
                        public void onRewarded() {
                            ISDemandOnlyRewardedVideoListener l = rewardedListener;
                            if (l != null) l.onRewardedVideoAdRewarded(instanceId);
                        }

                        @Override
                        public void onClosed() {
                            if (rewarded) {
                                ISDemandOnlyRewardedVideoListener l = rewardedListener;
                                if (l != null) l.onRewardedVideoAdClosed(instanceId);
                            } else {
                                ISDemandOnlyInterstitialListener l = interstitialListener;
                                if (l != null) l.onInterstitialAdClosed(instanceId);
                            }
                        }
                    });
            if (showing == null) {
                showFailed(instanceId, rewarded, new IronSourceError(IronSourceError.ERROR_CODE_GENERIC, "Internal error"));
            }
        });
    }
}
