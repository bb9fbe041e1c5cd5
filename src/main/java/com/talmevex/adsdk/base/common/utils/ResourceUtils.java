/*
 * Thin wrappers over LayoutInflater and Context.getString, so layout inflation and string lookups
 * go through one place.
 */
package com.talmevex.adsdk.base.common.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/** Helpers for layouts and strings. */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static View inflate(Context context, int layoutId, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the returned view is root; otherwise it is the inflated layout's
        // own root, and root only supplies layout params.
        return LayoutInflater.from(context).inflate(layoutId, root, attachToRoot);
    }

    /** The string resource formatted with formatArgs, as Context.getString(int, Object...). */
    public static String getString(Context context, int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }
}
