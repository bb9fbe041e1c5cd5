// Stand-in for the Maticoo SDK's bundled player class com.maticoo.sdk.video.exo.extractor.wav.d,
// which no registry serves: its WAV extractor; b gives the one-extractor list that a factory
// offers. The stand-in reads no stream.
package com.maticoo.sdk.video.exo.extractor.wav;

import com.maticoo.sdk.video.exo.extractor.q;

public final class d implements q {
    public static q[] b() {
        return new q[] {new d()};
    }
}
