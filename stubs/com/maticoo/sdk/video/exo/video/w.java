// Stand-in for Maticoo's internal type com.maticoo.sdk.video.exo.video.w (its repackaged video
// player), which no registry serves: hears a video report of a position in microseconds and a
// count, in that order.
package com.maticoo.sdk.video.exo.video;

public interface w {
    void a(long positionUs, int index);
}
