/*
 * Forwards the events of one core mediation ad to a single ironSource adapter listener for one
 * waiting load. BridgeAdapter queues these bridges and sets coreAd and queued. show hands a
 * BidResult ad to a DispatchTask on the UI thread, and release drops the listener so later events
 * are ignored. Every callback that uses listener checks it for null first.
 */
package com.velvovik.adapters.ironsource.core;

import android.app.Activity;

import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.LogTagProvider;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.BidResult;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.sdk.base.AdsThreads;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

import unnamed.AdError2;
import unnamed.AdFormatName;

public final class ListenerBridge implements AdEventListener, LogTagProvider {

    public final int format;
    /**
     * Minimum CPM this load accepts; BridgeAdapter.onLoaded compares against it, and it appears in
     * the log tag.
     */
    public final double floor;
    public AdapterAdListener listener;
    public MediationAd coreAd;
    /**
     * True when coreAd is shared with other bridges, in which case release must not destroy it.
     */
    public boolean queued;

    public ListenerBridge(int format, double floor, AdapterAdListener listener) {
        this.format = format;
        this.floor = floor;
        this.listener = listener;
    }

    @Override
    public void onAdClicked(MediationAd ad) {
        if (listener != null) listener.onAdClicked();
    }

    @Override
    public void notifyShown(MediationAd ad) {
        if (listener != null) listener.onAdOpened();
    }

    @Override
    public void onAdClosed(MediationAd ad) {
        // Banners get no close, reward or impression callbacks, and the listener must also
        // implement the matching ironSource interface.
        if (!AdFormatName.isBanner(format) && listener instanceof AdapterAdInteractionListener) {
            ((AdapterAdInteractionListener) listener).onAdClosed();
        }
    }

    @Override
    public void onAdDismissed(MediationAd ad) {
        onAdClosed(ad);
    }

    @Override
    public void onAdShown(MediationAd ad) {
    }

    @Override
    public void onAdRewarded(MediationAd ad) {
        if (!AdFormatName.isBanner(format) && listener instanceof RewardedVideoAdListener) {
            ((RewardedVideoAdListener) listener).onAdRewarded();
        }
    }

    @Override
    public void onAdImpression(MediationAd ad) {
        if (!AdFormatName.isBanner(format) && listener instanceof AdapterAdInteractionListener) {
            ((AdapterAdInteractionListener) listener).onAdVisible();
        }
    }

    @Override
    public void onAdExpired(MediationAd ad) {
        AdError2 expired = AdError2.EXPIRED;
        if (listener != null) {
            // An expired ad is reported as a load failure with the expired error's code and
            // message.
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_AD_EXPIRED,
                    expired.code, expired.getMessage());
        }
    }

    @Override
    public Activity getActivity(MediationAd ad) {
        Activity activity = ServiceLocator.contextService.getActivity();
        if (activity != null) {
            return activity;
        }
        // Without a current activity the show fails with error code 13 and null is returned.
        onAdShowFailed(new AdError2(13, null), ad);
        return null;
    }

    @Override
    public void onAdShowFailed(AdError2 error, MediationAd ad) {
        if (listener != null) {
            listener.onAdShowFailed(error.code, error.getMessage());
        }
    }

    @Override
    public int getFormat() {
        return format;
    }

    @Override
    public String getPlacement() {
        return null;
    }

    @Override
    public ContextService getContextService() {
        return ServiceLocator.contextService;
    }

    @Override
    public String getLogTag() {
        return AdFormatName.label(format) + " > Bridge > " + floor;
    }

    /**
     * Later events are dropped, and the core ad is destroyed only when this bridge held it alone.
     */
    public void release() {
        listener = null;
        if (!queued && coreAd != null) coreAd.destroy();
        coreAd = null;
    }

    /**
     * Only a BidResult can show a screen; any other or missing ad fails at once with code 1.
     * Otherwise the given listener replaces the load listener so show events reach it.
     */
    public void show(AdapterAdInteractionListener listener) {
        MediationAd ad = coreAd;
        BidResult bid = ad instanceof BidResult ? (BidResult) ad : null;
        if (bid == null) {
            listener.onAdShowFailed(1, AdError2.NOT_READY.getMessage());
        } else {
            this.listener = listener;
            AdsThreads.runOnUiThread(new DispatchTask(0, bid, this, listener));
        }
    }
}
