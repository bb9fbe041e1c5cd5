// Stand-in for AppMetrica's shrunk class Jl (AppMetrica is not served): a subscription's mobile
// country and network codes as Android 10 and later give them (strings).
package io.appmetrica.analytics.impl

import android.telephony.SubscriptionInfo

object Jl {
    @JvmStatic
    fun a(info: SubscriptionInfo): Int? = info.mccString?.toIntOrNull()

    @JvmStatic
    fun b(info: SubscriptionInfo): Int? = info.mncString?.toIntOrNull()
}
