package androidx.media3.exoplayer;

/**
 * Shrunk name of the player class. Callers read {@link #k0} only so the class is loaded before
 * listeners are called; the value is never used.
 */
public final class e {
    /** Read for class loading only. */
    public static int k0;

    private e() {
    }
}
