// Stand-in for ironSource/LevelPlay's class LevelPlayImpressionData, which no registry here serves:
// what one impression earned and where it came from.
package com.unity3d.mediation.impression;

import com.unity3d.mediation.LevelPlayAdInfo;

public class LevelPlayImpressionData {
    private final LevelPlayAdInfo info;

    public LevelPlayImpressionData(LevelPlayAdInfo info) {
        this.info = info;
    }

    public String getAuctionId() {
        return info.getAuctionId();
    }

    public String getAdUnitId() {
        return info.getAdUnitId();
    }

    public String getAdFormat() {
        return info.getAdFormat();
    }

    public String getAdNetwork() {
        return info.getAdNetwork();
    }

    public String getInstanceName() {
        return info.getInstanceName();
    }

    public Double getRevenue() {
        return info.getRevenue();
    }

    public String getPrecision() {
        return info.getPrecision();
    }
}
