// Stand-in for AppMetrica's AndroidUtils (AppMetrica is not served): the member its code calls.
package io.appmetrica.analytics.coreutils.internal

import android.os.Build

object AndroidUtils {
    /** Whether the device runs [api] or a later Android. */
    @JvmStatic
    fun isApiAchieved(api: Int): Boolean = Build.VERSION.SDK_INT >= api
}
