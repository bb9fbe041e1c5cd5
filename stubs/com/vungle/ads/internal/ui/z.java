// Stand-in for the Vungle SDK's internal class com.vungle.ads.internal.ui.z, which no registry
// serves: only the member that this project's code calls. It does no work of the network's.
package com.vungle.ads.internal.ui;

public class z {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(boolean value, z owner) {
    }
}
