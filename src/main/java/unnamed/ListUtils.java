package unnamed;

import java.util.List;

/** The item at [index], or null where the list has none there. */
public final class ListUtils {
    private ListUtils() {
    }

    public static Object getOrNull(int index, List<?> list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Kotlin's removeFirstOrNull: takes the first element out, or null when there is none. */
    public static Object removeFirstOrNull(List<?> list) {
        return kotlin.collections.CollectionsKt.removeFirstOrNull(list);
    }
}
