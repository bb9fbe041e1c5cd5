// Stand-in for ironSource/LevelPlay's interface RewardedVideoAdListener (custom-network adapter
// side), which no registry here serves: what a custom rewarded video reports.
package com.ironsource.mediationsdk.adunit.adapter.listener;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdRewardListener;

public interface RewardedVideoAdListener extends AdapterAdListener, AdapterAdInteractionListener,
        AdapterAdRewardListener {
}
