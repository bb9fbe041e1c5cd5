// Stand-in for the Maticoo SDK's internal class com.maticoo.sdk.video.exo.source.m0, which no
// registry serves: the type that this project's code passes on.
package com.maticoo.sdk.video.exo.source;

public class m0 {
}
