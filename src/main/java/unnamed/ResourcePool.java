package unnamed;

/** The entries of a pool of resources, each holding the handle that releases its resource. */
public final class ResourcePool {
    private ResourcePool() {
    }

    /** Releases one resource. */
    public interface Handle {
        void release();
    }

    public static final class Entry {
        public final Handle handle;

        public Entry(Handle handle) {
            this.handle = handle;
        }
    }
}
