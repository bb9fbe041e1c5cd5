// Stand-in for InMobi's SDK interface com.inmobi.sdk.SdkInitializationListener, which no registry
// serves: InMobiSdk.init's answer, on the main thread.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    /** error is null when the SDK is initialized. */
    void onInitializationComplete(Error error);
}
