// Stand-in for the Maticoo SDK's class com.maticoo.sdk.ad.utils.GpUtil, which no registry serves:
// only the member that this project's code calls. It does no work of the network's.
package com.maticoo.sdk.ad.utils;

public final class GpUtil {
    private GpUtil() {
    }

    /** Told whether the SDK's Play-store web page finished; the stand-in has nothing to do then. */
    public static void b(boolean isFinish) {
    }
}
