// Stand-in for the Maticoo SDK's bundled player type com.maticoo.sdk.video.exo.audio.w, which no
// registry serves: hears that audio rendering started with the decoder's counters (d).
package com.maticoo.sdk.video.exo.audio;

import com.maticoo.sdk.video.exo.decoder.f;

public interface w {
    void d(f counters);
}
