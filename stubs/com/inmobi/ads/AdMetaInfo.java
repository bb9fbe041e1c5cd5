// Stand-in for InMobi's SDK class com.inmobi.ads.AdMetaInfo, which no registry serves: what a
// loaded ad reports, its price (for a bid, the number after '@' in its markup, else 1.0) and its
// creative id "creative_<placementId>".
package com.inmobi.ads;

public final class AdMetaInfo {
    private final String creativeId;
    private final double bid;

    AdMetaInfo(String creativeId, double bid) {
        this.creativeId = creativeId;
        this.bid = bid;
    }

    /** The meta info of the ad a load got; markup is the bid's markup, null for a placement load. */
    static AdMetaInfo forLoad(long placementId, String markup) {
        double bid = 1.0;
        int at = markup != null ? markup.lastIndexOf('@') : -1;
        if (at >= 0) {
            try {
                bid = Double.parseDouble(markup.substring(at + 1).trim());
            } catch (NumberFormatException e) {
                bid = 1.0;
            }
        }
        return new AdMetaInfo("creative_" + placementId, bid);
    }

    public String getCreativeID() {
        return creativeId;
    }

    public double getBid() {
        return bid;
    }
}
