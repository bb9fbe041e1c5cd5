// Stand-in for the Maticoo SDK's bundled player interface com.maticoo.sdk.video.exo.util.q, which no
// registry serves: an event that its listener set hands to each listener in turn (a(listener)).
package com.maticoo.sdk.video.exo.util;

public interface q<T> {
    void a(T listener);
}
