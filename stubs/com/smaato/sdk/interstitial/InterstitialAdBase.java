// Stand-in for the Smaato SDK's type com.smaato.sdk.interstitial.InterstitialAdBase, which no
// registry serves: only the members that this project's code calls. It does none of the SDK's work.
package com.smaato.sdk.interstitial;

public class InterstitialAdBase {
    private final String adSpaceId;
    private final String sessionId;
    private final String creativeId;

    public InterstitialAdBase(String adSpaceId, String sessionId, String creativeId) {
        this.adSpaceId = adSpaceId;
        this.sessionId = sessionId;
        this.creativeId = creativeId;
    }

    public String getAdSpaceId() {
        return adSpaceId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCreativeId() {
        return creativeId;
    }
}
