// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: what the regular
// (non-bidding) interstitial and rewarded handlers share. show() without an activity fails with
// onShowFail("No activity").
package com.mbridge.msdk.out.strategy.base;

import android.app.Activity;

import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.RewardVideoListener;

public interface NonBidAdHandler {
    boolean isReady();

    /** "creative_<unitId>" once loaded, else null. */
    String getCreativeIdWithUnitId();

    void show();

    void show(Activity activity);

    void setInterstitialVideoListener(NewInterstitialListener listener);

    void setRewardVideoListener(RewardVideoListener listener);
}
