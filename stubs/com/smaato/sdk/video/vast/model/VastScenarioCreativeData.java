// Stand-in for the Smaato SDK's type com.smaato.sdk.video.vast.model.VastScenarioCreativeData,
// which no registry serves: only the members that this project's code calls. It does none of the
// SDK's work.
package com.smaato.sdk.video.vast.model;

public class VastScenarioCreativeData {
    public final String id;
    public final String adId;

    public VastScenarioCreativeData(String id, String adId) {
        this.id = id;
        this.adId = adId;
    }
}
