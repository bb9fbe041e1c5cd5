// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: what a BidManager
// bids for (placement and unit id).
package com.mbridge.msdk.mbbid.out;

public class CommonBidRequestParams {
    final String placementId;
    final String unitId;

    public CommonBidRequestParams(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }
}
