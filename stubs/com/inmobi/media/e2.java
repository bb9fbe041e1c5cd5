// Stand-in for the InMobi SDK's internal class com.inmobi.media.e2, which no registry serves: only
// the member that this project's code calls. It does no work of the network's.
package com.inmobi.media;

public class e2 {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void f(e2 owner) {
    }
}
