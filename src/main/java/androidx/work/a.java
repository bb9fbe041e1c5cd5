package androidx.work;

/**
 * Shrunk name of {@link Configuration}: shows the field callers read under its shrunk name.
 */
public final class a {
    /** {@link Configuration#getClock()}. */
    public final Clock d;

    public a(Configuration configuration) {
        this.d = configuration.getClock();
    }
}
