// Stand-in for the Maticoo SDK's bundled player class com.maticoo.sdk.video.exo.a2, which no
// registry serves: the type that this project's code passes on (a playback position).
package com.maticoo.sdk.video.exo;

public class a2 {
}
