// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the answer to
// BidManager.bid() (the name's spelling is the SDK's).
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onSuccessed(BidResponsed bidResponsed);

    void onFailed(String message);
}
