// Stand-in for InMobi's SDK class com.inmobi.media.w6, which no registry serves: only the member
// that this project's code calls. It does no work of the network's.
package com.inmobi.media;

public final class w6 {
    private w6() {
    }

    /** The InMobi task that a merged supplier's default case runs; it has nothing to give back. */
    public static Object a() {
        return kotlin.Unit.INSTANCE;
    }
}
