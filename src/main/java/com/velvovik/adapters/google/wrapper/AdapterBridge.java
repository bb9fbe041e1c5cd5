/*
 * Makes a core mediation ad usable through the Google mobile ads mediation interfaces for banner,
 * interstitial, rewarded and app-open ads. The bridge registers itself as the core ad's event
 * listener in showAd and then asks the ad to show its screen. Core events are turned into calls on
 * the Google callback, posted through AdsThreads. Expiry and show failures also go to an optional,
 * weakly held second listener. The callback, view and activity fields are read when events arrive,
 * so an event that comes before the callback is assigned is dropped.
 */
package com.velvovik.adapters.google.wrapper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.BidResult;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.sdk.base.AdsThreads;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

import java.lang.ref.WeakReference;

import unnamed.AdError2;
import unnamed.AdOpenedCallbackTask;
import unnamed.AdFormatName;
import unnamed.AdLog;

public final class AdapterBridge implements AdEventListener, LogTagProvider,
        MediationBannerAd, MediationInterstitialAd,
        MediationRewardedAd, MediationAppOpenAd {

    /**
     * Format code: only 1, 5 and 6 pass show failures to the Google callback, and only 6 passes
     * rewards.
     */
    public final int format;
    public final MediationAd coreAd;
    public MediationAdCallback callback;
    public View view;
    public Activity activity;
    /**
     * Optional second receiver of expiry and show-failure events, held weakly so the bridge does
     * not keep it alive; it is a raw reference and is cast to AdEventListener on each read.
     */
    public WeakReference listenerRef;

    public AdapterBridge(int format, @NonNull MediationAd coreAd) {
        this.format = format;
        this.coreAd = coreAd;
    }

    @Override
    public final int getFormat() {
        return format;
    }

    @Override
    public final ContextService getContextService() {
        return ServiceLocator.contextService;
    }

    @Override
    public final String getLogTag() {
        // For example, a format whose label is "Banner" logs as "Banner > Bridge".
        return AdFormatName.label(format) + " > Bridge";
    }

    @Nullable
    @Override
    public final String getPlacement() {
        return null;
    }

    @Override
    public final void onAdExpired(@NonNull MediationAd ad) {
        WeakReference ref = listenerRef;
        if (ref != null) {
            AdEventListener listener = (AdEventListener) ref.get();
            if (listener != null) {
                listener.onAdExpired(ad);
            }
        }
    }

    @Override
    public final void onAdShowFailed(@NonNull AdError2 error, @NonNull MediationAd ad) {
        // The core error code and message are copied into a Google AdError with a fixed domain, so
        // the Google callback gets the same code the core reported.
        AdError googleError = new AdError(error.code, error.getMessage(),
                "com.velvovik");

        WeakReference ref = listenerRef;
        if (ref != null) {
            AdEventListener listener = (AdEventListener) ref.get();
            if (listener != null) {
                listener.onAdShowFailed(error, ad);
            }
        }

        // The callback is copied to a local so the posted task uses the callback present at
        // failure time. The instanceof chain picks whichever full-screen callback type it is; any
        // other type gets nothing.
        if ((format == 1 || format == 5 || format == 6) && callback != null) {
            MediationAdCallback callback = this.callback;
            AdsThreads.post(() -> {
                if (callback instanceof MediationInterstitialAdCallback)
                    ((MediationInterstitialAdCallback) callback).onAdFailedToShow(googleError);
                else if (callback instanceof MediationRewardedAdCallback)
                    ((MediationRewardedAdCallback) callback).onAdFailedToShow(googleError);
                else if (callback instanceof MediationAppOpenAdCallback)
                    ((MediationAppOpenAdCallback) callback).onAdFailedToShow(googleError);
            });
        }
    }

    @Override
    public final void notifyShown(@NonNull MediationAd ad) {
        // The opened report is built here and used by both the core ad and onAdImpression, so an
        // impression also counts as the ad being shown.
        MediationAdCallback callback = this.callback;
        if (callback != null) {
            AdsThreads.post(new AdOpenedCallbackTask(3, this, callback));
        }
    }

    /**
     * Left empty because the opened report to Google comes through notifyShown.
     */
    @Override
    public final void onAdShown(@NonNull MediationAd ad) {
    }

    @Override
    public final void onAdClicked(@NonNull MediationAd ad) {
        // Here the callback is read inside the posted task, not before posting, so the value
        // current when the task runs is used.
        AdsThreads.post(() -> {
            MediationAdCallback callback = this.callback;
            if (callback != null) callback.reportAdClicked();
        });
    }

    @Override
    public final void onAdDismissed(@NonNull MediationAd ad) {
        AdsThreads.post(() -> {
            MediationAdCallback callback = this.callback;
            if (callback != null) callback.onAdClosed();
        });
    }

    @Override
    public final void onAdClosed(@NonNull MediationAd ad) {
        // Closed and dismissed end the same way, with a single onAdClosed on the Google callback.
        onAdDismissed(ad);
    }

    @Override
    public final void onAdImpression(@NonNull MediationAd ad) {
        // As in the SDK's own ad content (AbstractAdContent.onAdImpression), the impression first
        // tells that the ad is shown.
        notifyShown(ad);
        AdsThreads.post(() -> {
            MediationAdCallback callback = this.callback;
            if (callback != null) callback.reportAdImpression();
        });
    }

    @Override
    public final void onAdRewarded(@NonNull MediationAd ad) {
        // A reward is forwarded only for format 6 and only when the callback really is a rewarded
        // callback; otherwise it is silently dropped.
        if (format == 6 && callback != null && callback instanceof MediationRewardedAdCallback) {
            MediationRewardedAdCallback callback = (MediationRewardedAdCallback) this.callback;
            AdsThreads.post(callback::onUserEarnedReward);
        }
    }

    @Override
    public final void showAd(@NonNull Context ctx) {
        MediationAd ad = coreAd;

        // Only an ad that is also a BidResult can show a screen; any other core ad fails at once
        // with NOT_READY.
        BidResult bidResult = (BidResult) ((ad instanceof BidResult) ? ad : null);
        if (bidResult == null) {
            onAdShowFailed(AdError2.NOT_READY, ad);
            return;
        }

        // A context that is not an Activity clears the stored activity, so getActivity falls back
        // to the context service's current activity.
        activity = ctx instanceof Activity ? (Activity) ctx : null;

        try {
            // The listener is set before showScreen so that events raised while the screen opens
            // already reach this bridge.
            bidResult.setListener(this);
            bidResult.showScreen(this);
        } catch (Throwable error) {
            if (AdLog.isLoggable(this, 6)) {
                AdLog.log(this, bidResult.getSourceName() + ": Show screen failed " + Log.getStackTraceString(error), 6);
            }
            onAdShowFailed(new AdError2(0, error.getMessage()), ad);
        }
    }

    @NonNull
    @Override
    public final View getView() {
        View v = view;
        // getClass() throws NullPointerException when no view has been assigned, so a missing view
        // fails here instead of a null being returned under @NonNull.
        v.getClass();
        return v;
    }

    @Nullable
    @Override
    public final Activity getActivity(@NonNull MediationAd ad) {
        // The activity from showAd is tried first, then the context service's current one. If
        // neither exists, a code 13 show failure is reported and null is returned.
        Activity ctx = activity;
        if (ctx == null) {
            ctx = ServiceLocator.contextService.getActivity();
        }
        if (ctx != null) {
            return ctx;
        } else {
            onAdShowFailed(new AdError2(13, null), ad);
            return null;
        }
    }
}
