// Stand-in for the ironSource SDK's internal class com.ironsource.Aa, which no registry serves:
// only the members that this project's code calls. It does no work of the network's.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;

public class Aa {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void l(LevelPlayAdError error, Aa owner) {
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void m(Aa owner, xa argument) {
    }
}
