// Stand-in for the Smaato SDK's type com.smaato.sdk.richmedia.ad.RichMediaAdObject, which no
// registry serves: only the members that this project's code calls. It does none of the SDK's work.
package com.smaato.sdk.richmedia.ad;

public class RichMediaAdObject {
    private final String content;

    public RichMediaAdObject(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
