package com.velvovik.adapters.ironsource.core;

import android.app.Activity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

/**
 * LevelPlay's custom-network banner of this SDK: a load waits on the unit's BridgeAdapter through
 * its ListenerBridge, which hands the banner view to LevelPlay; destroying releases it.
 */
public final class CASCustomBanner extends BaseBanner<CASCustomAdapter> implements TranslatorAware {
    private volatile ListenerBridge bridge;

    @Override
    public void setTranslator(ListenerBridge listener) {
        bridge = listener;
    }

    @Override
    public void loadAd(AdData adData, Activity activity, ISBannerSize size, BannerAdListener listener) {
        AdapterRegistry.postAdTask(adData, this, listener);
    }

    @Override
    public void destroyAd(AdData adData) {
        ListenerBridge current = bridge;
        bridge = null;
        if (current != null) current.release();
    }
}
