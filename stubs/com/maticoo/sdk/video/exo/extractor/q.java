// Stand-in for the Maticoo SDK's bundled player interface com.maticoo.sdk.video.exo.extractor.q,
// which no registry serves: a media container extractor (no member of it is called here).
package com.maticoo.sdk.video.exo.extractor;

public interface q {
}
