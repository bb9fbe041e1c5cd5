// Stand-in for the Maticoo SDK's bundled player class com.maticoo.sdk.video.exo.offline.o, which
// no registry serves: only the members that this project's code calls. It does no work of the
// network's.
package com.maticoo.sdk.video.exo.offline;

public class o {
    /** Hears a download's progress (the length requested, bytes cached, bytes just cached). */
    public void a(long requestLength, long bytesCached, long newBytesCached) {
    }
}
