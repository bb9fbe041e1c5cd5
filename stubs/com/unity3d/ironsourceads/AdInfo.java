// Stand-in for ironSource/LevelPlay's ad-markup ad info, which no registry here serves: the id the
// stand-in gives each ad loaded from ad markup.
package com.unity3d.ironsourceads;

public final class AdInfo {
    private final String instanceId;
    private final String adId;

    public AdInfo(String instanceId, String adId) {
        this.instanceId = instanceId;
        this.adId = adId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getAdId() {
        return adId;
    }
}
