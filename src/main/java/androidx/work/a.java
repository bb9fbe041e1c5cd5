package androidx.work;

/**
 * Shrunk name of {@link Configuration}. Holds the real configuration and shows the field callers
 * read under its shrunk name.
 */
public final class a {
    /** The real configuration. */
    public final Configuration configuration;
    /** {@link Configuration#getClock()}. */
    public final Clock d;

    public a(Configuration configuration) {
        this.configuration = configuration;
        this.d = configuration.getClock();
    }
}
