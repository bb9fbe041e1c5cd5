// Stand-in for ironSource/LevelPlay's class InterstitialAdLoader (ad-markup API), which no registry
// here serves: loads an interstitial from an instance id and ad markup by the stand-in's load rule.
package com.unity3d.ironsourceads.interstitial;

import com.ironsource.Bb;
import com.ironsource.mediationsdk.internal.SdkState;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.AdInfo;

import java.util.UUID;

public final class InterstitialAdLoader {
    private InterstitialAdLoader() {
    }

    public static void loadAd(String instanceId, String adm, InterstitialAdLoaderListener listener) {
        SdkState.post(() -> {
            IronSourceError error = SdkState.loadError(instanceId, adm);
            if (error != null) listener.onInterstitialAdLoadFailed(error);
            else listener.onInterstitialAdLoaded(new InterstitialAd(new AdInfo(instanceId, UUID.randomUUID().toString())));
        });
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void b(Bb owner) {
    }
}
