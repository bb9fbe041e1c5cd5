// Stand-in for the Smaato SDK's type com.smaato.sdk.video.vast.player.VideoPlayer, which no
// registry serves: only the names (the type and its nested type) that this project's code refers
// to. It does none of the SDK's work.
package com.smaato.sdk.video.vast.player;

public class VideoPlayer {
    /** The player's lifecycle listener type. */
    public interface LifecycleListener {
    }
}
