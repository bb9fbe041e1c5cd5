// Stand-in for the ironSource SDK's internal class com.ironsource.gg, which no registry serves:
// only the member that this project's code calls. It does no work of the network's.
package com.ironsource;

public class gg {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void d(gg owner) {
    }
}
