// Stand-in for the Maticoo SDK's bundled player class com.maticoo.sdk.video.exo.decoder.f, which
// no registry serves: a decoder's counters, which this project's code only passes on.
package com.maticoo.sdk.video.exo.decoder;

public class f {
}
