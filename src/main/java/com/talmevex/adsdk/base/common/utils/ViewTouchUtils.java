package com.talmevex.adsdk.base.common.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

/** View placement and hit-test helpers. */
public final class ViewTouchUtils {

    private ViewTouchUtils() {
    }

    /**
     * Adds child to parent at index (-1 for the end), first removing it from any current parent.
     * Uses params when given, else the child's own layout params, else the parent's defaults.
     */
    public static void addView(View child, ViewGroup parent,
            @Nullable ViewGroup.LayoutParams params, int index) {
        if (child == null || parent == null) {
            return;
        }
        ViewParent oldParent = child.getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(child);
        }
        ViewGroup.LayoutParams layoutParams = params != null ? params : child.getLayoutParams();
        if (layoutParams != null) {
            parent.addView(child, index, layoutParams);
        } else {
            parent.addView(child, index);
        }
    }

    /** True when the size is positive and fits inside the container's current size. */
    public static boolean isValidSize(View container, int width, int height) {
        return width > 0 && height > 0
                && width <= container.getWidth()
                && height <= container.getHeight();
    }

    /** True when (x, y), in the view's own coordinates, lies inside its bounds. */
    public static boolean isPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        return x >= 0 && x < view.getWidth() && y >= 0 && y < view.getHeight();
    }
}
