/*
 * Listener-set event that passes a stored media item and transition reason to each listener's
 * onMediaItemTransition, so one event object can be sent to every registered Player.Listener.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MediaItemTransitionEvent implements ListenerSet.Event {
    public final MediaItem mediaItem;
    public final int reason;

    public MediaItemTransitionEvent(MediaItem mediaItem, int reason) {
        this.mediaItem = mediaItem;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object event) {
        // The event must be a Player.Listener, or the cast throws ClassCastException.
        Player.Listener listener = (Player.Listener) event;
        listener.onMediaItemTransition(this.mediaItem, this.reason);
    }
}
