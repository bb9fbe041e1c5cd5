package unnamed;

import java.util.HashMap;

/** Kotlin-style map builders. */
public final class MapUtils {

    private MapUtils() {
    }

    /** A new mutable HashMap holding the single entry key to value. */
    public static <K, V> HashMap<K, V> hashMapOf(K key, V value) {
        HashMap<K, V> map = new HashMap<K, V>();
        map.put(key, value);
        return map;
    }
}
