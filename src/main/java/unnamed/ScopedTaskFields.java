package unnamed;

import kotlinx.coroutines.JobSupport;

/**
 * Where kotlinx-coroutines' jobs keep their parent handle (JobSupport's volatile _parentHandle), so
 * that it is read through Unsafe the way the library itself reads it.
 */
public final class ScopedTaskFields {
    public static final long PARENT_OFFSET;

    static {
        try {
            PARENT_OFFSET = UnsafeHolder.unsafe.objectFieldOffset(
                    JobSupport.class.getDeclaredField("_parentHandle$volatile"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("kotlinx-coroutines' jobs have no parent handle field", e);
        }
    }

    private ScopedTaskFields() {
    }
}
