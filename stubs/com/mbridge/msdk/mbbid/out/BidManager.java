// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: a bid for a unit.
// bid() answers on the main thread: before init onFailed("SDK not initialized"); a unit id ending
// in "@<price>" (e.g. "mtg_bid@2.5") gets a BidResponsedEx with that price, the token
// "token:<unitId>" and the creative id "creative_<unitId>"; any other unit gets
// onFailed("EXCEPTION_RETURN_EMPTY").
package com.mbridge.msdk.mbbid.out;

import com.mbridge.msdk.internal.SdkState;
import com.mbridge.msdk.mbbid.common.BidResponsedEx;

public class BidManager {
    private final CommonBidRequestParams params;
    private volatile BidListennning listener;

    public BidManager(CommonBidRequestParams params) {
        this.params = params;
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        SdkState.post(() -> {
            BidListennning listener = this.listener;
            if (listener == null) return;
            String unitId = params == null ? null : params.unitId;
            String price = unitId == null ? null : priceOf(unitId);
            if (SdkState.context == null) listener.onFailed(SdkState.NOT_INITIALIZED);
            else if (price == null) listener.onFailed(SdkState.NO_FILL);
            else listener.onSuccessed(new BidResponsedEx(unitId, price, "token:" + unitId,
                    "creative_" + unitId));
        });
    }

    /** The price after the last "@" when it is a number, else null. */
    private static String priceOf(String unitId) {
        int at = unitId.lastIndexOf('@');
        if (at < 0) return null;
        String price = unitId.substring(at + 1);
        try {
            Double.parseDouble(price);
            return price;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
