// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the bidding rewarded
// ad. Its calls are internal.FullScreenAd.BidHandler's: a load answers from the bid token (before
// init: "SDK not initialized"; "nofill": EXCEPTION_RETURN_EMPTY; "error": EXCEPTION_SERVER_ERROR),
// a loaded ad is ready until shown, and it shows in a dialog over the activity
// (SdkState.getShowing()).
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.internal.FullScreenAd;
import com.mbridge.msdk.out.strategy.base.BidAdHandler;

public class MBBidRewardVideoHandler extends FullScreenAd.BidHandler implements BidAdHandler {
    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }
}
