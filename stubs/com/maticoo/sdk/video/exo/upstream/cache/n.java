// Stand-in for the Maticoo SDK's bundled player interface
// com.maticoo.sdk.video.exo.upstream.cache.n, which no registry serves: hears a cache write's
// progress (the length requested, the bytes cached so far, the bytes just cached).
package com.maticoo.sdk.video.exo.upstream.cache;

public interface n {
    void a(long requestLength, long bytesCached, long newBytesCached);
}
