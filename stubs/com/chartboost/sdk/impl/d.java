// Stand-in for the Chartboost SDK's internal class com.chartboost.sdk.impl.d, which no registry
// serves: only the member that this project's code calls. It does no work of the network's.
package com.chartboost.sdk.impl;

public class d {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void a(d owner) {
    }
}
