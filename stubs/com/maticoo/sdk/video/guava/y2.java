// Stand-in for the Maticoo SDK's bundled Guava interface com.maticoo.sdk.video.guava.y2, which no
// registry serves: a supplier of values.
package com.maticoo.sdk.video.guava;

public interface y2<T> {
    T get();
}
