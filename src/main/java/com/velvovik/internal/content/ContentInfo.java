/*
 * Extends BaseContent built from a parameter map with a placement name, source id and mediation
 * configuration, and returns the stored name from getPlacementName. A null placementName or
 * mediationUnit throws in the constructor; sourceId may be null.
 */
package com.velvovik.internal.content;

import java.util.HashMap;

import com.velvovik.internal.mediation.MediationConfig;

public final class ContentInfo extends BaseContent {

    public final String placementName;
    public final String sourceId;
    public final MediationConfig mediationUnit;

    public ContentInfo(HashMap map, String placementName, String sourceId,
                       MediationConfig mediationUnit) {
        super(map);
        placementName.getClass();
        mediationUnit.getClass();

        this.placementName = placementName;
        this.sourceId = sourceId;
        this.mediationUnit = mediationUnit;
    }

    @Override
    public final String getPlacementName() {
        return placementName;
    }

}
