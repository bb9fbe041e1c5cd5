// Stand-in for the Maticoo SDK's bundled player class com.maticoo.sdk.video.exo.drm.v, which no
// registry serves: the type that this project's code passes on.
package com.maticoo.sdk.video.exo.drm;

public class v {
}
