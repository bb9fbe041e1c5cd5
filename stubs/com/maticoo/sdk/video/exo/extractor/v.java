// Stand-in for the Maticoo SDK's bundled player interface com.maticoo.sdk.video.exo.extractor.v,
// which no registry serves: a factory of the extractors (q) to try on a stream.
package com.maticoo.sdk.video.exo.extractor;

public interface v {
    q[] a_6();
}
