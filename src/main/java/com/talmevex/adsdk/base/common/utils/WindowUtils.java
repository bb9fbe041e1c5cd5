package com.talmevex.adsdk.base.common.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/** Window setup for SDK dialogs. */
public final class WindowUtils {

    private WindowUtils() {
    }

    /**
     * Makes the window a full-screen transparent dialog that dims what lies behind it by half.
     */
    public static void applyFlags(Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5f);
    }
}
