// Stand-in for InMobi's SDK class com.inmobi.media.Qd, which no registry serves: only the member
// that this project's code calls. It does no work of the network's.
package com.inmobi.media;

public final class Qd {
    /** The InMobi task that a merged supplier's default case runs; it has nothing to give back. */
    public static Object a(Qd qd) {
        return kotlin.Unit.INSTANCE;
    }
}
