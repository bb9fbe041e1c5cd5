package unnamed;

/** Kotlin's getOrNull for arrays, under the shrunk name the SDK's files call. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static Object getOrNull(int index, Object[] array) {
        return kotlin.collections.ArraysKt.getOrNull(array, index);
    }
}
