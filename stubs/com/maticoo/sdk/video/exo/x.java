// Stand-in for the Maticoo SDK's bundled player class com.maticoo.sdk.video.exo.x, which no
// registry serves: only the members that this project's code calls. It does no work of the
// network's.
package com.maticoo.sdk.video.exo;

import java.util.List;

public class x {
    /** Tells a player listener of a list of values; the stand-in's listeners hear no events. */
    public static void a(List values, z1 listener) {
    }
}
