// Stand-in for the AppLovin SDK's internal class com.applovin.impl.q4, which no registry serves:
// only the members that this project's code calls. It does no work of the network's.
package com.applovin.impl;

public class q4 {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void s(q4 owner) {
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void m(q4 owner) {
    }
}
