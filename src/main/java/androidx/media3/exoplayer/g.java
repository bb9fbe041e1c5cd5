package androidx.media3.exoplayer;

/**
 * Shrunk name of the owner of a media clock: the real {@link
 * DefaultMediaClock.PlaybackParametersListener}. No members are called under this name.
 */
public interface g extends DefaultMediaClock.PlaybackParametersListener {
}
