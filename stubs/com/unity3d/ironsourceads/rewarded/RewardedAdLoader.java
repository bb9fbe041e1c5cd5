// Stand-in for ironSource/LevelPlay's class RewardedAdLoader (ad-markup API), which no registry
// here serves: loads a rewarded ad from an instance id and ad markup by the stand-in's load rule.
package com.unity3d.ironsourceads.rewarded;

import com.ironsource.mediationsdk.internal.SdkState;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.AdInfo;

import java.util.UUID;

public final class RewardedAdLoader {
    private RewardedAdLoader() {
    }

    public static void loadAd(String instanceId, String adm, RewardedAdLoaderListener listener) {
        SdkState.post(() -> {
            IronSourceError error = SdkState.loadError(instanceId, adm);
            if (error != null) listener.onRewardedAdLoadFailed(error);
            else listener.onRewardedAdLoaded(new RewardedAd(new AdInfo(instanceId, UUID.randomUUID().toString())));
        });
    }
}
