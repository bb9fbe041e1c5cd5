// Stand-in for the Maticoo SDK's bundled player interface com.maticoo.sdk.video.exo.l, which no
// registry serves: an object of the player that can be rebuilt from a Bundle (see k).
package com.maticoo.sdk.video.exo;

public interface l {
}
