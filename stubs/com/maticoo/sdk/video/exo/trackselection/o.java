// Stand-in for Maticoo's internal class com.maticoo.sdk.video.exo.trackselection.o (its repackaged
// track selector), which no registry serves: a orders two selections of tracks. The stand-in knows
// no preference between them, so every pair compares equal.
package com.maticoo.sdk.video.exo.trackselection;

import java.util.List;

public final class o {
    private o() {
    }

    public static int a(List left, List right) {
        return 0;
    }
}
