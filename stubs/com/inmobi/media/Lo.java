// Stand-in for the InMobi SDK's internal class com.inmobi.media.Lo, which no registry serves: only
// the member that this project's code calls. It does no work of the network's.
package com.inmobi.media;

public class Lo {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(Lo owner) {
    }
}
