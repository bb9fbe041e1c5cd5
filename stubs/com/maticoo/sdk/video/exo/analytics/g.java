// Stand-in for the Maticoo SDK's bundled player class com.maticoo.sdk.video.exo.analytics.g, which
// no registry serves: only the members that this project's code calls.
package com.maticoo.sdk.video.exo.analytics;

import java.util.UUID;

public class g {
    /** A new playback session id, different on every call. */
    public static String a() {
        return UUID.randomUUID().toString();
    }
}
