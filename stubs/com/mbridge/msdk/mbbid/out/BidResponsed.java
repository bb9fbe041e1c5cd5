// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: a won bid's price and
// token. The notices go to SdkState.notices as "win <unitId>" and "loss <unitId> <code>".
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

import com.mbridge.msdk.internal.SdkState;

public class BidResponsed {
    private final String unitId;
    private final String price;
    private final String bidToken;

    public BidResponsed(String unitId, String price, String bidToken) {
        this.unitId = unitId;
        this.price = price;
        this.bidToken = bidToken;
    }

    public String getPrice() {
        return price;
    }

    public String getBidToken() {
        return bidToken;
    }

    public void sendWinNotice(Context context) {
        SdkState.notices.add("win " + unitId);
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        SdkState.notices.add("loss " + unitId + " " + (code == null ? "" : code.code));
    }
}
