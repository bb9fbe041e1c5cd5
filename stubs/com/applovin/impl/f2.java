// Stand-in for the AppLovin SDK's internal class com.applovin.impl.f2, which no registry serves:
// only the member that this project's code calls. It does no work of the network's.
package com.applovin.impl;

public class f2 {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void J(f2 owner) {
    }
}
