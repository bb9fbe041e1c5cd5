// Stand-in for the Maticoo SDK's internal type com.maticoo.sdk.video.exo.util.j (its repackaged
// player), which no registry serves: is handed a value.
package com.maticoo.sdk.video.exo.util;

public interface j<T> {
    void a(T value);
}
