package unnamed;

public final class LoadControlProvider implements ObjectSupplier {
    @Override
    public final Object get() {
        // Each call returns a new load control with its own allocator, so nothing is shared
        // between callers.
        return new BufferedLoadControl(new BufferAllocator(), 50000, 50000, 2500, 5000);
    }
}
