// Stand-in for Mintegral's SDK (com.mbridge.msdk), which no registry serves: the SDK's version.
package com.mbridge.msdk.out;

public final class MBConfiguration {
    public static final String SDK_VERSION = "MAL_16.8.61";

    private MBConfiguration() {
    }
}
