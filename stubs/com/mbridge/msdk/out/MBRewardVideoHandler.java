// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the regular rewarded
// ad. The work is internal.FullScreenAd's: a load answers from the unit id (before init: "SDK not
// initialized"; "nofill": EXCEPTION_RETURN_EMPTY; "error": EXCEPTION_SERVER_ERROR), a loaded ad is
// ready until shown, and it shows in a dialog over the activity (SdkState.getShowing()).
package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.internal.FullScreenAd;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.strategy.base.NonBidAdHandler;

public class MBRewardVideoHandler implements NonBidAdHandler {
    private final FullScreenAd ad;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        ad = new FullScreenAd(placementId, unitId);
    }

    public void load() {
        ad.load(null);
    }

    @Override
    public boolean isReady() {
        return ad.isReady();
    }

    @Override
    public String getCreativeIdWithUnitId() {
        return ad.getCreativeId();
    }

    @Override
    public void show() {
        ad.show(null);
    }

    @Override
    public void show(Activity activity) {
        ad.show(activity);
    }

    @Override
    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        ad.setInterstitialListener(listener);
    }

    @Override
    public void setRewardVideoListener(RewardVideoListener listener) {
        ad.setRewardListener(listener);
    }
}
