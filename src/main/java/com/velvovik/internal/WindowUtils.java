package com.velvovik.internal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/** The SDK's window helpers. */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** A full-screen ad's window: the whole screen, no dimming, a transparent background. */
    public static void prepareWindow(Window window) {
        if (window == null) return;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0f);
    }
}
