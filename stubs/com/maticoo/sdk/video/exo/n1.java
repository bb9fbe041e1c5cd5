// Stand-in for the Maticoo SDK's bundled player class com.maticoo.sdk.video.exo.n1, which no
// registry serves: only the member that this project's code calls. It does no work of the
// network's.
package com.maticoo.sdk.video.exo;

import android.util.Pair;

public class n1 {
    /** The player's handling of a pair that a merged runnable's case runs; the stand-in has none. */
    public void c(Pair pair) {
    }
}
