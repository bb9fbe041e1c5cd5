// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the placement and
// unit ids every ad callback carries.
package com.mbridge.msdk.out;

public class MBridgeIds {
    final String placementId;
    final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }
}
