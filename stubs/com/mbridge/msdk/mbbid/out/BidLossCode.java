// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: why a bid lost, as a
// code in the loss notice: bidWinButNotShow() is 2, bidPriceNotHighest() is 102.
package com.mbridge.msdk.mbbid.out;

public final class BidLossCode {
    final int code;

    private BidLossCode(int code) {
        this.code = code;
    }

    public static BidLossCode bidWinButNotShow() {
        return new BidLossCode(2);
    }

    public static BidLossCode bidPriceNotHighest() {
        return new BidLossCode(102);
    }
}
