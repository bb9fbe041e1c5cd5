// Stand-in for the Maticoo SDK's bundled player interface com.maticoo.sdk.video.exo.analytics.c,
// which no registry serves: a listener of the player's analytics events; the type that this
// project's code passes on.
package com.maticoo.sdk.video.exo.analytics;

public interface c {
}
