// Stand-in for the Maticoo SDK's bundled player class com.maticoo.sdk.video.exo.analytics.e, which
// no registry serves: only the members that this project's code calls. It does no work of the
// network's.
package com.maticoo.sdk.video.exo.analytics;

import com.maticoo.sdk.video.exo.a2;

public class e {
    /**
     * Tells a listener of a jump in the playback position (from old to new, for the reason given);
     * the stand-in's listeners hear no events.
     */
    public static void a(a eventTime, int reason, a2 oldPosition, a2 newPosition, c listener) {
    }
}
