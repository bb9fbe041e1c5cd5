// Stand-in for InMobi's SDK class com.inmobi.media.Fj, which no registry serves: only the members
// that this project's code calls. It does no work of the network's.
package com.inmobi.media;

public final class Fj {
    /** The InMobi task that a merged supplier's default case runs; it has nothing to give back. */
    public static Object q(Fj fj) {
        return kotlin.Unit.INSTANCE;
    }

    /** The InMobi task that another merged supplier's case runs; it has nothing to give back. */
    public static Object k(Fj fj) {
        return kotlin.Unit.INSTANCE;
    }
}
