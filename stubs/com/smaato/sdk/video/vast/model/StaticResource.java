// Stand-in for the Smaato SDK's type com.smaato.sdk.video.vast.model.StaticResource, which no
// registry serves: only the members that this project's code calls. It does none of the SDK's work.
package com.smaato.sdk.video.vast.model;

public class StaticResource {
    public final String uri;

    public StaticResource(String uri) {
        this.uri = uri;
    }
}
