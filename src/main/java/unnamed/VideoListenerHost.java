package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/** Holds the listener that video renderer events end at. */
public final class VideoListenerHost {
    public VideoRendererEventListener listener;
    /** The player's listeners, which hear its events. */
    public ListenerSet<Player.Listener> listeners;

    /** Receives video renderer events on behalf of its outer host. */
    public static final class Forwarder {
        public VideoListenerHost outer;
    }
}
