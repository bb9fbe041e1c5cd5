// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the bidding rewarded
// ad. The work is internal.FullScreenAd's: a load answers from the bid token (before init: "SDK not
// initialized"; "nofill": EXCEPTION_RETURN_EMPTY; "error": EXCEPTION_SERVER_ERROR), a loaded ad is
// ready until shown, and it shows in a dialog over the activity (SdkState.getShowing()).
package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.internal.FullScreenAd;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.strategy.base.BidAdHandler;

public class MBBidRewardVideoHandler implements BidAdHandler {
    private final FullScreenAd ad;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        ad = new FullScreenAd(placementId, unitId);
    }

    public void loadFromBid(String token) {
        ad.load(token);
    }

    @Override
    public boolean isBidReady() {
        return ad.isReady();
    }

    @Override
    public String getCreativeIdWithUnitId() {
        return ad.getCreativeId();
    }

    @Override
    public void showFromBid() {
        ad.show(null);
    }

    @Override
    public void showFromBid(Activity activity) {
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
