// Stand-in for Unity Ads' class com.unity3d.ads.UnityAdsShowOptions, which no registry here serves:
// the object id of the load a show is for.
package com.unity3d.ads;

public class UnityAdsShowOptions {
    private String objectId;

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }
}
