// Stand-in for ironSource/LevelPlay's class LevelPlayAdInfo, which no registry here serves: what is
// known of a loaded LevelPlay ad (auction, unit, network, instance, revenue).
package com.unity3d.mediation;

/**
 * Seven values fixed at construction; each getter returns its field as given, and nothing checks
 * or computes them.
 */
public class LevelPlayAdInfo {
    private final String auctionId;
    private final String adUnitId;
    private final String adFormat;
    private final String adNetwork;
    private final String instanceName;
    private final double revenue;
    private final String precision;

    public LevelPlayAdInfo(String auctionId, String adUnitId, String adFormat, String adNetwork,
                           String instanceName, double revenue, String precision) {
        this.auctionId = auctionId;
        this.adUnitId = adUnitId;
        this.adFormat = adFormat;
        this.adNetwork = adNetwork;
        this.instanceName = instanceName;
        this.revenue = revenue;
        this.precision = precision;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getPrecision() {
        return precision;
    }
}
