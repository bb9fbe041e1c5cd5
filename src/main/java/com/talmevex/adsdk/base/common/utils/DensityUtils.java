package com.talmevex.adsdk.base.common.utils;

import android.content.Context;
import android.content.res.Resources;

/** dp to pixel conversion. */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** dp times the display density, rounded; uses the system density for a null context. */
    public static int dpToPx(Context context, float dp) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return Math.round(dp * resources.getDisplayMetrics().density);
    }
}
