// Stand-in for the Smaato SDK's type com.smaato.sdk.video.vast.model.VastBeacon, which no registry
// serves: only the members that this project's code calls. It does none of the SDK's work.
package com.smaato.sdk.video.vast.model;

public class VastBeacon {
    public final String uri;

    public VastBeacon(String uri) {
        this.uri = uri;
    }
}
