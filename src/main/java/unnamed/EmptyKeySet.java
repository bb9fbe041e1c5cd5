package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin's emptySet() under the shrunk name the SDK's files call. */
public final class EmptyKeySet {
    public static final Set<Object> INSTANCE = SetsKt.emptySet();

    private EmptyKeySet() {
    }
}
