// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the bid response
// BidManager gives, with the creative id ("creative_<unitId>").
package com.mbridge.msdk.mbbid.common;

import com.mbridge.msdk.mbbid.out.BidResponsed;

public class BidResponsedEx extends BidResponsed {
    private final String cid;

    public BidResponsedEx(String unitId, String price, String bidToken, String cid) {
        super(unitId, price, bidToken);
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }
}
