// Stand-in for the Maticoo SDK's bundled player class com.maticoo.sdk.video.exo.analytics.a, which
// no registry serves: the type that this project's code passes on (the time of an analytics event).
package com.maticoo.sdk.video.exo.analytics;

public class a {
}
