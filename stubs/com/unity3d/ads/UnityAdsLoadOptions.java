// Stand-in for Unity Ads' class com.unity3d.ads.UnityAdsLoadOptions, which no registry here serves:
// a load's ad markup (a bid's) and object id.
package com.unity3d.ads;

public class UnityAdsLoadOptions {
    private String adMarkup;
    private String objectId;

    public void setAdMarkup(String adMarkup) {
        this.adMarkup = adMarkup;
    }

    public String getAdMarkup() {
        return adMarkup;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }
}
