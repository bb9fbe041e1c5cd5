// Stand-in for the AppLovin SDK's internal class com.applovin.impl.p5, which no registry serves:
// only the member that this project's code calls. It does no work of the network's.
package com.applovin.impl;

public class p5 {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void e(p5 owner, o3 ad) {
    }
}
