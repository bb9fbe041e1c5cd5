// Stand-in for the Maticoo SDK's bundled player interface com.maticoo.sdk.video.exo.z1, which no
// registry serves: a listener of the player's events. Each event is a default method that does
// nothing, so a listener overrides only the events it hears.
package com.maticoo.sdk.video.exo;

public interface z1 {
    default void onRenderedFirstFrame() {
    }
}
