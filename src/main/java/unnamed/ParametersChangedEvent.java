package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;

/** The player's event that its video size changed, as each of its listeners hears it. */
public final class ParametersChangedEvent implements ListenerSet.Event<Player.Listener> {
    public final VideoSize videoSize;

    public ParametersChangedEvent(VideoSize videoSize) {
        this.videoSize = videoSize;
    }

    @Override
    public void invoke(Player.Listener listener) {
        listener.onVideoSizeChanged(videoSize);
    }
}
