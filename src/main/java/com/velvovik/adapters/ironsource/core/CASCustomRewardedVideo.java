/*
 * Wraps LevelPlay's rewarded video hooks around a single volatile ListenerBridge field:
 * setTranslator writes it, while showAd and isAdAvailable read it, and loadAd only posts a task.
 */
package com.velvovik.adapters.ironsource.core;

import android.app.Activity;

import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

import unnamed.AdError2;

/**
 * LevelPlay's custom-network rewarded video of this SDK: a load waits on the unit's
 * BridgeAdapter through its ListenerBridge, and the show goes to the loaded ad.
 */
public final class CASCustomRewardedVideo extends BaseRewardedVideo<CASCustomAdapter> implements TranslatorAware {
    /**
     * Volatile, so setTranslator's write is visible to showAd and isAdAvailable on any thread.
     */
    private volatile ListenerBridge bridge;

    @Override
    public void setTranslator(ListenerBridge listener) {
        bridge = listener;
    }

    @Override
    public void loadAd(AdData adData, Activity activity, RewardedVideoAdListener listener) {
        AdapterRegistry.postAdTask(adData, this, listener);
    }

    @Override
    public void showAd(AdData adData, Activity activity, RewardedVideoAdListener listener) {
        // A single read into a local keeps the null check and the show on one bridge; with no
        // bridge the listener gets NOT_READY's code and message.
        ListenerBridge current = bridge;
        if (current != null) current.show(listener);
        else listener.onAdShowFailed(AdError2.NOT_READY.code, AdError2.NOT_READY.getMessage());
    }

    @Override
    public boolean isAdAvailable(AdData adData) {
        ListenerBridge current = bridge;
        // True only when a bridge is set and its coreAd is non-null.
        return current != null && current.coreAd != null;
    }
}
