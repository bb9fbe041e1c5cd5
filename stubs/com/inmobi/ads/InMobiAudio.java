// Stand-in for the InMobi SDK's internal class com.inmobi.ads.InMobiAudio, which no registry
// serves: only the member that this project's code calls. It does no work of the network's.
package com.inmobi.ads;

public class InMobiAudio {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(InMobiAudio owner) {
    }
}
