package unnamed;

public final class MediaItemTransitionEvent implements ListenerRegistry.Event {
    public final MediaItem mediaItem;
    public final int reason;

    public MediaItemTransitionEvent(MediaItem mediaItem, int reason) {
        this.mediaItem = mediaItem;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object event) {
        // The event must be a PlayerApi.Listener, or the cast throws ClassCastException.
        PlayerApi.Listener listener = (PlayerApi.Listener) event;
        int ignored = androidx.media3.exoplayer.e.k0;
        listener.onMediaItemTransition(this.mediaItem, this.reason);
    }
}
