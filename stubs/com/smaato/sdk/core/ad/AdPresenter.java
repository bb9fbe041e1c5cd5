// Stand-in for the Smaato SDK's type com.smaato.sdk.core.ad.AdPresenter, which no registry serves:
// only the members that this project's code calls. It does none of the SDK's work.
package com.smaato.sdk.core.ad;

public interface AdPresenter {
    String getAdSpaceId();

    String getSessionId();

    String getCreativeId();
}
