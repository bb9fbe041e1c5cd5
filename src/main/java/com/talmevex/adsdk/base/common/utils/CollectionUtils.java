/*
 * Null-safe emptiness check for maps: a null map counts as empty, so callers skip a separate null
 * test.
 */
package com.talmevex.adsdk.base.common.utils;

import androidx.annotation.Nullable;

import java.util.Map;

/** Collection helpers. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(@Nullable Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
