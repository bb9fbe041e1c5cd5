// Stand-in for the Smaato SDK's type com.smaato.sdk.video.vast.model.VastScenarioResourceData,
// which no registry serves: only the members that this project's code calls. It does none of the
// SDK's work.
package com.smaato.sdk.video.vast.model;

public class VastScenarioResourceData {
    public final StaticResource staticResources;

    public VastScenarioResourceData(StaticResource staticResources) {
        this.staticResources = staticResources;
    }
}
