// Stand-in for ironSource/LevelPlay's class BaseRewardedVideo, which no registry here serves: a custom
// network's rewarded video, made by reflection for each load.
package com.ironsource.mediationsdk.adunit.adapter;

import android.app.Activity;

import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

public abstract class BaseRewardedVideo<A extends BaseAdapter> {
    public abstract void loadAd(AdData adData, Activity activity, RewardedVideoAdListener listener);

    public abstract void showAd(AdData adData, Activity activity, RewardedVideoAdListener listener);

    public abstract boolean isAdAvailable(AdData adData);
}
