// Stand-in for the Vungle SDK's internal class com.vungle.ads.internal.platform.c, which no registry
// serves: only the member that this project's code calls. It does no work of the network's.
package com.vungle.ads.internal.platform;

import com.vungle.ads.internal.network.w;

public class c {
    /** The SDK's task that a merged runnable's case runs with a network value; the stand-in has none. */
    public static void a(c owner, w value) {
    }
}
