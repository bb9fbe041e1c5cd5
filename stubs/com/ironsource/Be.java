// Stand-in for the ironSource SDK's internal class com.ironsource.Be, which no registry serves:
// only the members that this project's code calls. It does no work of the network's.
package com.ironsource;

public class Be {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void f(Be owner, pe argument) {
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void b(we argument, Be owner) {
    }
}
