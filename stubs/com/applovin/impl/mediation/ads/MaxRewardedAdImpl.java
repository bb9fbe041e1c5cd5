// Stand-in for the AppLovin SDK's class com.applovin.impl.mediation.ads.MaxRewardedAdImpl, which no
// registry serves: a full-screen MAX ad that grants the default reward when it is closed.
package com.applovin.impl.mediation.ads;

import android.content.Context;

import com.applovin.impl.mediation.MaxRewardImpl;
import com.applovin.impl.sdk.l;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;

public class MaxRewardedAdImpl extends MaxFullscreenAdImpl {
    public MaxRewardedAdImpl(String adUnitId, MaxAdFormat format, MaxFullscreenAdImpl.a activityProvider, String label, l sdk,
                             Context context) {
        super(adUnitId, format, activityProvider, label, sdk, context);
    }

    @Override
    protected MaxReward rewardOnClose() {
        return MaxRewardImpl.createDefault();
    }
}
