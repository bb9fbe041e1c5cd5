// Stand-in for the Smaato SDK's type com.smaato.sdk.video.vast.model.VideoClicks, which no registry
// serves: only the members that this project's code calls. It does none of the SDK's work.
package com.smaato.sdk.video.vast.model;

import java.util.List;

public class VideoClicks {
    public final VastBeacon clickThrough;
    public final List<VastBeacon> clickTrackings;

    public VideoClicks(VastBeacon clickThrough, List<VastBeacon> clickTrackings) {
        this.clickThrough = clickThrough;
        this.clickTrackings = clickTrackings;
    }
}
