package com.velvovik.adapters.ironsource.core;

import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

/**
 * This SDK as a custom network of LevelPlay (network "cas.ai"): LevelPlay makes this class and its
 * format classes (CASCustomInterstitial, CASCustomRewardedVideo, CASCustomBanner) by name. The
 * SDK is already running inside the app, so initialization succeeds at once.
 */
public final class CASCustomAdapter extends BaseAdapter {

    @Override
    public void init(AdData adData, Context context, NetworkInitializationListener listener) {
        listener.onInitSuccess();
    }

    @Override
    public String getNetworkSDKVersion() {
        return "1.0.0";
    }

    @Override
    public String getAdapterVersion() {
        return "1.0.0";
    }
}
