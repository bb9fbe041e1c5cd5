// Stand-in for the Smaato SDK's type com.smaato.sdk.video.vast.model.VastCompanionScenario, which
// no registry serves: only the members that this project's code calls. It does none of the SDK's
// work.
package com.smaato.sdk.video.vast.model;

public class VastCompanionScenario {
    public final VastScenarioResourceData resourceData;
    public final String companionClickThrough;

    public VastCompanionScenario(VastScenarioResourceData resourceData, String companionClickThrough) {
        this.resourceData = resourceData;
        this.companionClickThrough = companionClickThrough;
    }
}
