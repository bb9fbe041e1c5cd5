// Stand-in for the AppLovin SDK's class com.applovin.impl.mediation.ads.MaxFullscreenAdImpl, which
// no registry serves: a full-screen MAX ad (interstitial, rewarded, app open) of one ad unit.
// loadAd answers on the main thread (MediationService's rule, or the unit's custom network).
// showAd of AppLovin's own ad shows a Dialog naming it over the activity and reports displayed and
// revenue; click() and close() are the test's handles on the ad shown (getShowing()), and a
// rewarded ad (MaxRewardedAdImpl) grants its reward on close, before hidden. A custom network's ad
// is shown by its adapter, whose events are passed on. An ad that is not loaded fails to show
// (-23, "Ad not ready"). No networking.
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.applovin.impl.c3;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MediationRegistry;
import com.applovin.impl.mediation.MediationService;
import com.applovin.impl.sdk.l;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxAppOpenAdapter;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxAppOpenAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

import java.util.Collections;

public class MaxFullscreenAdImpl {
    public static final int AD_NOT_READY = -23;

    /** Gives the activity the ad's loads and shows go with. */
    public interface a {
        Activity getActivity();
    }

    /** The ad's internal listener class b; only its task that a merged runnable's case runs. */
    public static class b {
        /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
        public static void d(b owner, MaxAd ad) {
        }
    }

    private static volatile MaxFullscreenAdImpl showing;

    private final String adUnitId;
    private final MaxAdFormat format;
    private final a activityProvider;
    private final l sdk;
    private volatile MaxAdListener listener;
    private volatile MaxAdRevenueListener revenueListener;
    private volatile boolean destroyed;

    // Touched on the main thread only.
    private int loadId;
    private c3 loadedAd;
    private NetworkAd networkAd;
    private NetworkAd shownNetworkAd;
    private c3 shownAd;
    private Dialog dialog;

    /** [label] names the ad's format in the SDK's reports, which the stand-in has none of. */
    public MaxFullscreenAdImpl(String adUnitId, MaxAdFormat format, a activityProvider, String label, l sdk,
                               Context context) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.activityProvider = activityProvider;
        this.sdk = sdk != null ? sdk : l.get();
    }

    /** The full-screen ad on screen, or null. */
    public static MaxFullscreenAdImpl getShowing() {
        return showing;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /** Extra parameters tune the SDK's own loading (retries, precaching); the stand-in has none to tune. */
    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
        MediationService.post(this::load);
    }

    /** Shows the loaded ad over [activity] (else the provider's, else the activity last resumed). */
    public void showAd(String placement, String customData, Activity activity) {
        // This stub ignores placement and customData, while the public SDK's showAd(placement,
        // customData) attaches them to the ad shown, and its MaxAd reports the placement through
        // getPlacement().
        MediationService.post(() -> show(activity));
    }

    public void destroy() {
        destroyed = true;
        MediationService.post(() -> {
            loadId++;
            loadedAd = null;
            releaseNetworkAd();
        });
    }

    /** The test's handle: clicks the ad shown in the dialog. */
    public void click() {
        c3 ad = shownAd;
        if (dialog != null && ad != null) {
            MaxAdListener l = listener();
            if (l != null) l.onAdClicked(ad);
        }
    }

    /** The test's handle: closes the ad shown in the dialog (a rewarded ad grants its reward first). */
    public void close() {
        Dialog d = dialog;
        if (d == null) return;
        dialog = null;
        c3 ad = shownAd;
        shownAd = null;
        if (showing == this) showing = null;
        d.dismiss();
        MaxReward reward = rewardOnClose();
        if (reward != null) rewarded(ad, reward);
        MaxAdListener l = listener();
        if (l != null) l.onAdHidden(ad);
    }

    /** The reward a closed ad grants, or null. */
    protected MaxReward rewardOnClose() {
        return null;
    }

    /** The listener, or null once the ad is destroyed. */
    private MaxAdListener listener() {
        return destroyed ? null : listener;
    }

    private Activity providedActivity() {
        a provider = activityProvider;
        return provider != null ? provider.getActivity() : null;
    }

    private void load() {
        if (destroyed) return;
        int id = ++loadId;
        loadedAd = null;
        releaseNetworkAd();
        MediationRegistry.Entry entry = MediationRegistry.get(adUnitId);
        if (entry == null) {
            MaxError error = MediationService.plainLoadError(adUnitId);
            if (error != null) {
                loadFailed(error);
                return;
            }
            loaded(new c3(adUnitId, format, MediationService.NETWORK_NAME, adUnitId, "creative-" + adUnitId,
                    null, null, null));
            return;
        }
        Activity activity = providedActivity();
        MediationService.createAdapter(entry, activity, new MediationService.AdapterCallback() {
            @Override
            public void onAdapter(MaxAdapter adapter) {
                if (destroyed || id != loadId) {
                    adapter.onDestroy();
                    return;
                }
                NetworkAd ad = new NetworkAd(id, entry, adapter);
                networkAd = ad;
                if (format == MaxAdFormat.INTERSTITIAL && adapter instanceof MaxInterstitialAdapter) {
                    ((MaxInterstitialAdapter) adapter).loadInterstitialAd(ad.parameters, activity, ad);
                } else if (format == MaxAdFormat.REWARDED && adapter instanceof MaxRewardedAdapter) {
                    ((MaxRewardedAdapter) adapter).loadRewardedAd(ad.parameters, activity, ad);
                } else if (format == MaxAdFormat.APP_OPEN && adapter instanceof MaxAppOpenAdapter) {
                    ((MaxAppOpenAdapter) adapter).loadAppOpenAd(ad.parameters, activity, ad);
                } else {
                    releaseNetworkAd();
                    loadFailed(new MaxErrorImpl(MediationService.INTERNAL_ERROR, entry.adapterClassName
                            + " does not load " + format.getLabel() + " ads",
                            MediationService.failedWaterfall(entry.networkName(), entry.adapterClassName)));
                }
            }

            @Override
            public void onFailure(MaxError error) {
                if (!destroyed && id == loadId) loadFailed(error);
            }
        });
    }

    private void loaded(c3 ad) {
        loadedAd = ad;
        MaxAdListener l = listener();
        if (l != null) l.onAdLoaded(ad);
    }

    private void loadFailed(MaxError error) {
        MaxAdListener l = listener();
        if (l != null) l.onAdLoadFailed(adUnitId, error);
    }

    private void show(Activity activity) {
        c3 ad = loadedAd;
        if (destroyed || ad == null) {
            displayFailed(ad != null ? ad : new c3(adUnitId, format, null, null, null, null, null, null),
                    new MaxErrorImpl(AD_NOT_READY, "Ad not ready", null));
            return;
        }
        loadedAd = null;
        Activity showActivity = activity != null ? activity : providedActivity();
        NetworkAd network = networkAd;
        if (network != null && network.ad == ad) {
            networkAd = null;
            if (shownNetworkAd != null) shownNetworkAd.release();
            shownNetworkAd = network;
            shownAd = ad;
            showing = this;
            MaxAdapter adapter = network.adapter;
            if (adapter instanceof MaxInterstitialAdapter && format == MaxAdFormat.INTERSTITIAL) {
                ((MaxInterstitialAdapter) adapter).showInterstitialAd(network.parameters, showActivity, network);
            } else if (adapter instanceof MaxRewardedAdapter && format == MaxAdFormat.REWARDED) {
                ((MaxRewardedAdapter) adapter).showRewardedAd(network.parameters, showActivity, network);
            } else if (adapter instanceof MaxAppOpenAdapter && format == MaxAdFormat.APP_OPEN) {
                ((MaxAppOpenAdapter) adapter).showAppOpenAd(network.parameters, showActivity, network);
            }
            return;
        }
        Context context = sdk.showContext(showActivity);
        Dialog d;
        try {
            TextView text = new TextView(context);
            text.setText("AppLovin " + format.getLabel() + " ad: " + adUnitId);
            text.setOnClickListener(v -> click());
            d = new Dialog(context);
            d.setContentView(text);
            d.setOnCancelListener(x -> close());
            d.show();
        } catch (RuntimeException e) {
            displayFailed(ad, new MaxErrorImpl(MediationService.INTERNAL_ERROR, "Failed to show the ad: " + e, null));
            return;
        }
        dialog = d;
        shownAd = ad;
        showing = this;
        displayed(ad);
    }

    private void displayed(MaxAd ad) {
        MaxAdListener l = listener();
        if (l != null) l.onAdDisplayed(ad);
        MaxAdRevenueListener revenue = destroyed ? null : revenueListener;
        if (revenue != null) revenue.onAdRevenuePaid(ad);
    }

    private void displayFailed(MaxAd ad, MaxError error) {
        MaxAdListener l = listener();
        if (l != null) l.onAdDisplayFailed(ad, error);
    }

    private void rewarded(MaxAd ad, MaxReward reward) {
        MaxAdListener l = listener();
        if (l instanceof MaxRewardedAdListener) ((MaxRewardedAdListener) l).onUserRewarded(ad, reward);
    }

    private void releaseNetworkAd() {
        if (networkAd != null) networkAd.release();
        networkAd = null;
    }

    /** A custom network's ad: its adapter, and the adapter's events turned into this ad's. */
    private final class NetworkAd implements MaxInterstitialAdapterListener, MaxRewardedAdapterListener,
            MaxAppOpenAdapterListener {
        final int id;
        final MediationRegistry.Entry entry;
        final MaxAdapter adapter;
        final MediationService.Parameters parameters;
        c3 ad;
        private boolean released;

        NetworkAd(int id, MediationRegistry.Entry entry, MaxAdapter adapter) {
            this.id = id;
            this.entry = entry;
            this.adapter = adapter;
            this.parameters = MediationService.parameters(entry, format, Collections.emptyMap());
        }

        void release() {
            if (released) return;
            released = true;
            adapter.onDestroy();
        }

        private void adLoaded(Bundle extraInfo) {
            MediationService.post(() -> {
                if (destroyed || id != loadId || networkAd != this) return;
                ad = new c3(adUnitId, format, entry.networkName(), entry.thirdPartyPlacementId,
                        MediationService.creativeId(extraInfo), entry.adapterClassName, null, null);
                loaded(ad);
            });
        }

        private void adLoadFailed(MaxAdapterError error) {
            MediationService.post(() -> {
                if (destroyed || id != loadId || networkAd != this) return;
                releaseNetworkAd();
                loadFailed(MediationService.loadError(entry, error));
            });
        }

        private void adDisplayed() {
            MediationService.post(() -> displayed(ad));
        }

        private void adDisplayFailed(MaxAdapterError error) {
            MediationService.post(() -> {
                ended();
                displayFailed(ad, MediationService.displayError(error));
            });
        }

        private void adClicked() {
            MediationService.post(() -> {
                MaxAdListener l = listener();
                if (l != null) l.onAdClicked(ad);
            });
        }

        private void adHidden() {
            MediationService.post(() -> {
                ended();
                MaxAdListener l = listener();
                if (l != null) l.onAdHidden(ad);
            });
        }

        /** The shown ad is off screen: its adapter is done. */
        private void ended() {
            if (showing == MaxFullscreenAdImpl.this && shownAd == ad) showing = null;
            if (shownAd == ad) shownAd = null;
            if (shownNetworkAd == this) {
                shownNetworkAd = null;
                release();
            }
        }

        @Override
        public void onInterstitialAdLoaded(Bundle extraInfo) {
            adLoaded(extraInfo);
        }

        @Override
        public void onInterstitialAdLoadFailed(MaxAdapterError error) {
            adLoadFailed(error);
        }

        @Override
        public void onInterstitialAdDisplayed(Bundle extraInfo) {
            adDisplayed();
        }

        @Override
        public void onInterstitialAdDisplayFailed(MaxAdapterError error, Bundle extraInfo) {
            adDisplayFailed(error);
        }

        @Override
        public void onInterstitialAdClicked() {
            adClicked();
        }

        @Override
        public void onInterstitialAdHidden() {
            adHidden();
        }

        @Override
        public void onRewardedAdLoaded(Bundle extraInfo) {
            adLoaded(extraInfo);
        }

        @Override
        public void onRewardedAdLoadFailed(MaxAdapterError error) {
            adLoadFailed(error);
        }

        @Override
        public void onRewardedAdDisplayed(Bundle extraInfo) {
            adDisplayed();
        }

        @Override
        public void onRewardedAdDisplayFailed(MaxAdapterError error, Bundle extraInfo) {
            adDisplayFailed(error);
        }

        @Override
        public void onRewardedAdClicked() {
            adClicked();
        }

        @Override
        public void onRewardedAdHidden() {
            adHidden();
        }

        @Override
        public void onUserRewarded(MaxReward reward) {
            MediationService.post(() -> rewarded(ad, reward));
        }

        @Override
        public void onAppOpenAdLoaded(Bundle extraInfo) {
            adLoaded(extraInfo);
        }

        @Override
        public void onAppOpenAdLoadFailed(MaxAdapterError error) {
            adLoadFailed(error);
        }

        @Override
        public void onAppOpenAdDisplayed(Bundle extraInfo) {
            adDisplayed();
        }

        @Override
        public void onAppOpenAdDisplayFailed(MaxAdapterError error, Bundle extraInfo) {
            adDisplayFailed(error);
        }

        @Override
        public void onAppOpenAdClicked() {
            adClicked();
        }

        @Override
        public void onAppOpenAdHidden() {
            adHidden();
        }
    }
}
