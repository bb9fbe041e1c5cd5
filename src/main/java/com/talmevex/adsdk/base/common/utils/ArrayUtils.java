package com.talmevex.adsdk.base.common.utils;

import androidx.annotation.Nullable;

/** Small array helpers. */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** The first item, or null when the array is null or empty. */
    @Nullable
    @SafeVarargs
    public static <T> T pickFirst(T... items) {
        if (items == null || items.length == 0) {
            return null;
        }
        return items[0];
    }

    public static boolean isEmpty(Object[] items) {
        return items == null || items.length == 0;
    }
}
