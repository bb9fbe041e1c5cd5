/*
 * Loads and shows one AppLovin MAX fullscreen ad for a mediation request, using a MAX format fixed
 * at construction. onLoadRequest builds a MaxFullscreenAdImpl through createAd, sets extras and
 * starts loading; onAdLoaded, after the BaseAd2 bookkeeping, clears the pending request and
 * reports this adapter to the request's load request. showScreen later shows the loaded ad in the
 * listener's activity and reports it shown, and getActivity supplies an activity through the
 * current listener's context service. destroy clears the request and releases the MAX object.
 */
package com.velvovik.adapters.applovin;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.c3;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;
import com.velvovik.adapters.applovin.core.CoreAdapterHelper;
import com.velvovik.internal.content.AdContentLoader;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.BidResult;
import com.velvovik.mediation.core.MediationRequest;

import java.util.List;

import unnamed.AdError2;

public class FullscreenAd extends BaseAd2 implements BidResult,
        MaxFullscreenAdImpl.a, MaxRewardedAdListener {

    /**
     * Chosen by the caller at construction and used both as the MAX format and, through its label,
     * as an argument to createAd.
     */
    public final MaxAdFormat format;
    public MaxFullscreenAdImpl fullscreenAd;

    public FullscreenAd(MaxAdFormat format) {
        this.format = format;
    }

    /**
     * The caller's unitId is the first argument, and the format label, held in a variable named
     * adUnitId, goes in after this adapter.
     */
    public MaxFullscreenAdImpl createAd(Application application, String unitId) {
        String adUnitId = format.getLabel();
        AppLovinSdk sdk = AppLovinSdk.getInstance(application);
        return new MaxFullscreenAdImpl(unitId, format, this, adUnitId, sdk.a(),
                application);
    }

    @Override
    public final void onLoadRequest(@NonNull MediationRequest request) {
        this.request = request;

        // Loading uses the application context from the service locator, so no activity is needed
        // until showing.
        Application context = ServiceLocator.contextService.getApplication();
        MaxFullscreenAdImpl fullscreenAd = createAd(context, ((AdContentLoader) request).unitId);
        fullscreenAd.setListener(this);
        fullscreenAd.setRevenueListener(this);
        // Unlike the banner, only this one fixed flag is set; the dark mode value and the
        // per-request true/false keys follow, the latter winning for any repeated key.
        fullscreenAd.setExtraParameter("disable_auto_retries", "true");

        String tag = CoreAdapterHelper.darkMode;
        if (tag != null) {
            fullscreenAd.setExtraParameter("dark_mode", tag);
        }
        List<String> trueList = AppLovinUtils.getTrueExtraKeys(request);
        if (trueList != null) {
            for (String s : trueList) {
                fullscreenAd.setExtraParameter(s, "true");
            }
        }
        List<String> falseList = AppLovinUtils.getFalseExtraKeys(request);
        if (falseList != null) {
            for (String s : falseList) {
                fullscreenAd.setExtraParameter(s, "false");
            }
        }
        // Assigned before loadAd so that callbacks arriving during the load find the MAX object.
        this.fullscreenAd = fullscreenAd;
        fullscreenAd.loadAd();
    }

    @Override
    public final void destroy() {
        super.destroy();
        // The MAX object is destroyed after the base destroy has cleared the pending request.
        if (this.fullscreenAd != null) this.fullscreenAd.destroy();
        this.fullscreenAd = null;
    }

    @Nullable
    @Override
    public final Activity getActivity() {
        AdEventListener listener = getListener();
        // Returns null when there is no listener or the listener has no context service.
        ContextService cService = listener != null ? listener.getContextService() : null;
        if (cService != null) {
            return cService.getActivity();
        }
        return null;
    }

    @Override
    public final void onAdLoaded(@NonNull MaxAd ad) {
        super.onAdLoaded(ad);
        MediationRequest request = this.request;
        // A load with no pending request was already handled or came after destroy, and is
        // ignored.
        if (request == null) return;
        this.request = null;

        c3 appLovinAd = ad instanceof c3 ? (c3) ad : null;
        if (appLovinAd != null) {
            // A c3 ad reports a zero value under a fixed key before the adapter is handed on.
            AdapterHelper.reportAdValue(appLovinAd, "susaode", 0);
        }
        request.getAdLoadRequest().onLoaded(this);
    }

    @Override
    public void onUserRewarded(@NonNull MaxAd ad, @NonNull MaxReward reward) {
        AdEventListener listener = getListener();
        if (listener != null) listener.onAdRewarded(this);
    }

    @Override
    public final void showScreen(@NonNull AdEventListener listener) {
        MaxFullscreenAdImpl fullscreenAd = this.fullscreenAd;
        // Null when nothing was loaded or after destroy, which is reported as NOT_READY.
        if (fullscreenAd == null) {
            listener.onAdShowFailed(AdError2.NOT_READY, this);
            return;
        }
        String placement = null;
        // A failing placement lookup is swallowed and the ad is shown with a null placement.
        try {
            placement = listener.getPlacement();
        } catch (Throwable ignored) {
        }
        // The listener's context service is not null-checked here, unlike in getActivity, and
        // shown is reported right after showAd returns, not from MAX's display callback, which
        // BaseAd2 leaves empty.
        fullscreenAd.showAd(placement, null,
                listener.getContextService().getActivity());
        listener.onAdShown(this);
    }
}
