package unnamed;

/**
 * Media3's playback thread (ExoPlayerImplInternal, private to Media3): only the update it sends
 * back to the player.
 */
public final class PlaybackHandler {
    private PlaybackHandler() {
    }

    /** A new playback state from the playback thread, and the player's operations it acknowledges. */
    public static final class StateUpdate {
        public PlayerStateInfo state;
        public int operationAcks;
        /** Whether the position jumped, and why. */
        public boolean hasReason;
        public int reason;
        /** Whether play-when-ready changed, and why. */
        public boolean hasChangeReason;
        public int changeReason;
    }
}
