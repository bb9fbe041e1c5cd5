// Stand-in for the ironSource SDK's internal class com.ironsource.B, which no registry serves: only
// the member that this project's code calls. It does no work of the network's.
package com.ironsource;

public class B {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void e(B owner) {
    }
}
