package unnamed;

import kotlin.collections.ArraysKt;

/** Kotlin's Array getOrNull under the shrunk name the SDK's files call. */
public final class xq {
    private xq() {
    }

    public static <T> T B(int index, T[] array) {
        return ArraysKt.getOrNull(array, index);
    }
}
