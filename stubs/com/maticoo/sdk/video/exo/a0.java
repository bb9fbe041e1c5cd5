// Stand-in for the Maticoo SDK's bundled player class com.maticoo.sdk.video.exo.a0, which no
// registry serves: only the members that this project's code calls. It does no work of the
// network's.
package com.maticoo.sdk.video.exo;

public class a0 {
    /** Tells a player listener of a change in the playback state; the stand-in's listeners hear no events. */
    public static void e(u1 state, z1 listener) {
    }
}
