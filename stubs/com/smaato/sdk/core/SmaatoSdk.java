// Stand-in for the Smaato SDK's type com.smaato.sdk.core.SmaatoSdk, which no registry serves: only
// the members that this project's code calls. It does none of the SDK's work.
package com.smaato.sdk.core;

public final class SmaatoSdk {
    private SmaatoSdk() {
    }

    /** The publisher id the SDK was started with; no SDK is started here, so there is none. */
    public static String getPublisherId() {
        return null;
    }

    /** The SDK's version; there is no SDK here, so there is none. */
    public static String getVersion() {
        return null;
    }
}
