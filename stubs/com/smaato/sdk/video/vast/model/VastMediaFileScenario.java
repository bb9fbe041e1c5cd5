// Stand-in for the Smaato SDK's type com.smaato.sdk.video.vast.model.VastMediaFileScenario, which
// no registry serves: only the members that this project's code calls. It does none of the SDK's
// work.
package com.smaato.sdk.video.vast.model;

public class VastMediaFileScenario {
    public final VastScenarioCreativeData vastScenarioCreativeData;
    public final VideoClicks videoClicks;

    public VastMediaFileScenario(VastScenarioCreativeData vastScenarioCreativeData, VideoClicks videoClicks) {
        this.vastScenarioCreativeData = vastScenarioCreativeData;
        this.videoClicks = videoClicks;
    }
}
