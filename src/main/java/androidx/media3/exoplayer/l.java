package androidx.media3.exoplayer;

/** Shrunk name of {@link Renderer}. No members are called under this name. */
public interface l extends Renderer {
}
