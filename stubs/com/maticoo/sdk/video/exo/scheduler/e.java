// Stand-in for the Maticoo SDK's internal class com.maticoo.sdk.video.exo.scheduler.e, which no
// registry serves: only the member that this project's code calls. It does no work of the
// network's.
package com.maticoo.sdk.video.exo.scheduler;

public class e {
    /** The SDK's task that a merged runnable's case runs; the stand-in has none. */
    public void b() {
    }
}
