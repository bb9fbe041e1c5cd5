// Stand-in for the Smaato SDK's type com.smaato.sdk.core.api.ApiAdResponse, which no registry
// serves: only the members that this project's code calls. It does none of the SDK's work.
package com.smaato.sdk.core.api;

public class ApiAdResponse {
    private final byte[] body;
    private final String creativeId;

    public ApiAdResponse(byte[] body, String creativeId) {
        this.body = body;
        this.creativeId = creativeId;
    }

    public byte[] getBody() {
        return body;
    }

    public String getCreativeId() {
        return creativeId;
    }
}
