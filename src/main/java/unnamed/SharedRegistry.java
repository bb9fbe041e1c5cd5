package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A list of entries shared between threads. An entry is added by replacing the list with a copy
 * that holds it, under LOCK, so a reader iterates the list it read without locking.
 */
public final class SharedRegistry {
    public static final Object LOCK = new Object();

    public static volatile List<RegistryEntry> entries = Collections.emptyList();

    private SharedRegistry() {
    }
}
