// Stand-in for the Smaato SDK's type com.smaato.sdk.video.vast.model.VastScenario, which no
// registry serves: only the members that this project's code calls. It does none of the SDK's work.
package com.smaato.sdk.video.vast.model;

public class VastScenario {
    public final VastMediaFileScenario vastMediaFileScenario;
    public final VastCompanionScenario vastCompanionScenario;

    public VastScenario(VastMediaFileScenario vastMediaFileScenario, VastCompanionScenario vastCompanionScenario) {
        this.vastMediaFileScenario = vastMediaFileScenario;
        this.vastCompanionScenario = vastCompanionScenario;
    }
}
