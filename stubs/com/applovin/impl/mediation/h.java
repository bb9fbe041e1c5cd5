// Stand-in for the AppLovin SDK's class com.applovin.impl.mediation.h, which no registry serves:
// only the members that this project's code calls. It does no work of the network's.
package com.applovin.impl.mediation;

public class h {
    /** The SDK's mediation task that a merged runnable's case runs; the stand-in has none. */
    public static void q(h owner, String value, Runnable then) {
    }

    /** The SDK's mediation task that a merged runnable's case runs; the stand-in has none. */
    public static void p(h owner, com.applovin.impl.c3 argument, Runnable then) {
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void f(h owner, Runnable then) {
    }
}
