// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the regular rewarded
// ad. Its calls are internal.FullScreenAd.NonBidHandler's: a load answers from the unit id (before
// init: "SDK not initialized"; "nofill": EXCEPTION_RETURN_EMPTY; "error": EXCEPTION_SERVER_ERROR),
// a loaded ad is ready until shown, and it shows in a dialog over the activity
// (SdkState.getShowing()).
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.internal.FullScreenAd;
import com.mbridge.msdk.out.strategy.base.NonBidAdHandler;

public class MBRewardVideoHandler extends FullScreenAd.NonBidHandler implements NonBidAdHandler {
    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        super(placementId, unitId);
    }
}
