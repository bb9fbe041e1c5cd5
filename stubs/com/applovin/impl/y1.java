// Stand-in for the AppLovin SDK's internal class com.applovin.impl.y1, which no registry serves:
// only the members that this project's code calls. It does no work of the network's.
package com.applovin.impl;

public class y1 {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void h(y1 owner) {
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void i(com.applovin.impl.adview.g owner, Runnable then) {
    }
}
