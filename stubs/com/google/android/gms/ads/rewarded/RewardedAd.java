// Stand-in for Google Mobile Ads' class com.google.android.gms.ads.rewarded.RewardedAd, which no
// registry serves here: a rewarded ad of one ad unit, loaded and shown as internal.FullScreenAd
// describes (the test's handles are FullScreenAd.getShowing(), click(), close(); close grants the
// reward, 1 "reward", to the listener given to show, before the ad is dismissed).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.FullScreenAd;

public final class RewardedAd extends FullScreenAd {
    private RewardedAd(String adUnitId) {
        super("Rewarded ad", AdFormat.REWARDED, adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        load(context, adRequest, new RewardedAd(adUnitId), loadCallback);
    }

    @Override
    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        super.show(activity, onUserEarnedRewardListener);
    }
}
