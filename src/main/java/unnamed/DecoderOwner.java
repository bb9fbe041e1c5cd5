package unnamed;

/** Posts video decoder events; each goes to the player's forwarder. */
public final class DecoderOwner {
    public VideoListenerHost.Forwarder callback;
}
