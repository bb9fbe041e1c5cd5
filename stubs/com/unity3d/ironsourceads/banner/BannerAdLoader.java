// Stand-in for ironSource/LevelPlay's class BannerAdLoader (ad-markup API), which no registry here
// serves: loads a banner from an instance id and ad markup by the stand-in's load rule.
package com.unity3d.ironsourceads.banner;

import android.content.Context;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.internal.SdkState;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.AdInfo;

import java.util.UUID;

public final class BannerAdLoader {
    private BannerAdLoader() {
    }

    public static void loadAd(Context context, String instanceId, String adm, ISBannerSize size,
                              BannerAdLoaderListener listener) {
        SdkState.post(() -> {
            IronSourceError error = SdkState.loadError(instanceId, adm);
            if (error != null) listener.onBannerAdLoadFailed(error);
            else listener.onBannerAdLoaded(new BannerAdView(context, new AdInfo(instanceId, UUID.randomUUID().toString()),
                    size != null ? size : ISBannerSize.BANNER));
        });
    }
}
