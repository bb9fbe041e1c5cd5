// Stand-in for the Maticoo SDK's bundled player class com.maticoo.sdk.video.exo.u1, which no
// registry serves: the type that this project's code passes on (the player's playback state).
package com.maticoo.sdk.video.exo;

public class u1 {
}
