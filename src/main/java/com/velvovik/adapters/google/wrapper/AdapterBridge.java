package com.velvovik.adapters.google.wrapper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.BidResult;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.sdk.base.AdsThreads;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

import java.lang.ref.WeakReference;

import unnamed.AdClickTask;
import unnamed.AdClosedTask;
import unnamed.AdError2;
import unnamed.AdFailedCallbackTask;
import unnamed.AdFormatName;
import unnamed.AdImpressionTask;
import unnamed.AdLog;
import unnamed.AdOpenedCallbackTask;
import unnamed.RewardEarnedTask;

/**
 * Serves every Google format it implements for one mediated ad. The format value decides which
 * callbacks apply.
 */
public final class AdapterBridge implements AdEventListener,
        MediationBannerAd, MediationInterstitialAd,
        MediationRewardedAd, MediationAppOpenAd {

    public final int format;
    public final MediationAd coreAd;
    public MediationAdCallback callback;
    public View view;
    public Activity activity;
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
        return AdFormatName.getName(format) + " > Bridge";
    }

    @Nullable
    @Override
    public final String getPlacement() {
        return null;
    }

    @Override
    public final void onAdLoaded(@NonNull MediationAd ad) {
        // The listener is held weakly, so a collected listener silently drops the event.
        WeakReference ref = listenerRef;
        if (ref != null) {
            AdEventListener listener = (AdEventListener) ref.get();
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        }
    }

    @Override
    public final void onAdFailed(@NonNull AdError2 error, @NonNull MediationAd ad) {
        AdError googleError = new AdError(error.code, error.getMessage(),
                "com.velvovik");

        WeakReference ref = listenerRef;
        if (ref != null) {
            AdEventListener listener = (AdEventListener) ref.get();
            if (listener != null) {
                listener.onAdFailed(error, ad);
            }
        }

        // Only formats 1, 5 and 6 get the failure callback, and only after the core listener has
        // been told.
        if ((format == 1 || format == 5 || format == 6) && callback != null) {
            AdsThreads.post(new AdFailedCallbackTask(2, callback, googleError));
        }
    }

    @Override
    public final void onAdDisplayed(@NonNull MediationAd ad) {
        if (callback != null) {
            AdsThreads.post(new AdOpenedCallbackTask(3, this, callback));
        }
    }

    @Override
    public final void onAdClicked(@NonNull MediationAd ad) {
        // Events are posted through AdsThreads rather than run inline on the caller's thread.
        AdsThreads.post(new AdClickTask(this, 1));
    }

    @Override
    public final void onAdDismissed(@NonNull MediationAd ad) {
        AdsThreads.post(new AdClosedTask(this, 4));
    }

    @Override
    public final void onAdImpression(@NonNull MediationAd ad) {
        AdsThreads.post(new AdImpressionTask(this, 7));
    }

    @Override
    public final void onRewardEarned(@NonNull MediationAd ad) {
        // Rewards go only to format 6, and only when the callback is a rewarded callback.
        if (format == 6 && callback != null && callback instanceof MediationRewardedAdCallback) {
            AdsThreads.post(new RewardEarnedTask(callback, 2));
        }
    }

    @Override
    public final void showAd(@NonNull Context ctx) {
        MediationAd ad = coreAd;

        // Only a BidResult can be shown. Anything else fails as not ready.
        BidResult bidResult = (BidResult) ((ad instanceof BidResult) ? ad : null);
        if (bidResult == null) {
            onAdFailed(AdError2.NOT_READY, ad);
            return;
        }

        // A non-activity context clears the stored activity, so getActivity falls back to the
        // context service.
        activity = ctx instanceof Activity ? (Activity) ctx : null;

        try {
            // The listener is set before showing, so events raised during showScreen reach this
            // bridge.
            bidResult.setListener(this);
            bidResult.showScreen(this);
        } catch (Throwable error) {
            if (AdLog.isLoggable(this, 6)) {
                AdLog.log(this, bidResult.getSourceName() + ": Show screen failed " + Log.getStackTraceString(error), 6);
            }
            // Any throwable from showing becomes a code 0 failure instead of escaping to the
            // caller.
            onAdFailed(new AdError2(0, error.getMessage()), ad);
        }
    }

    @NonNull
    @Override
    public final View getView() {
        View v = view;
        // Throws NullPointerException when view was never assigned, instead of returning null.
        v.getClass();
        return v;
    }

    @Nullable
    @Override
    public final Activity getActivity(@NonNull MediationAd ad) {
        Activity ctx = activity;
        if (ctx == null) {
            // Falls back to the context service's activity. If there is none, failure code 13 is
            // reported before returning null.
            ctx = ServiceLocator.contextService.getActivity();
        }
        if (ctx != null) {
            return ctx;
        } else {
            onAdFailed(new AdError2(13, null), ad);
            return null;
        }
    }
}
