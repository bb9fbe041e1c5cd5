package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

/** Holds the listener that video renderer events end at. */
public final class VideoListenerHost {
    public VideoRendererEventListener listener;

    /** Receives video renderer events on behalf of its outer host. */
    public static final class Forwarder {
        public VideoListenerHost outer;
    }
}
