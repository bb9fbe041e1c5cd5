// Stand-in for the Smaato SDK's type com.smaato.sdk.video.ad.VastParsingResult, which no registry
// serves: only the members that this project's code calls. It does none of the SDK's work.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.video.vast.model.VastScenario;

public class VastParsingResult {
    public final VastScenario vastScenario;

    public VastParsingResult(VastScenario vastScenario) {
        this.vastScenario = vastScenario;
    }
}
