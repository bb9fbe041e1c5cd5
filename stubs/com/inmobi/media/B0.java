// Stand-in for InMobi's SDK class com.inmobi.media.B0, which no registry serves: only the member
// that this project's code calls. It does no work of the network's.
package com.inmobi.media;

public class B0 {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(B0 owner) {
    }
}
