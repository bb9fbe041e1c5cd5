// Stand-in for the ironSource SDK's internal class com.ironsource.kb, which no registry serves:
// only the members that this project's code calls. It does no work of the network's.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;

public class kb {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void k(kb owner, LevelPlayAdInfo adInfo) {
    }

    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public static void f(kb owner, mb argument) {
    }
}
