/*
 * Reads the device's active SIM subscriptions through the telephony subscription service and turns
 * each one into a Cl that holds its mcc, mnc, data roaming flag and carrier name. The public
 * method asks a safe service accessor to call the private overload, which returns the manager's
 * raw list. Each entry is then converted, and the source of the country and network codes depends
 * on the API level.
 */
package io.appmetrica.analytics.impl

import android.annotation.TargetApi
import android.content.Context
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager

import io.appmetrica.analytics.coreapi.internal.annotations.DoNotInline
import io.appmetrica.analytics.coreutils.internal.AndroidUtils
import io.appmetrica.analytics.coreutils.internal.system.SystemServiceUtils

@TargetApi(23)
@DoNotInline
internal object Il {
    @JvmStatic
    fun a(context: Context): List<Cl> {
        // A null result ends the call with an empty list rather than null. The null can come from
        // the service lookup or from the subscription list itself.
        val activeSubs = SystemServiceUtils.accessSystemServiceByNameSafely(
            context,
            Context.TELEPHONY_SUBSCRIPTION_SERVICE,
            "getting active subcription info list",
            "SubscriptionManager"
        ) { manager: SubscriptionManager -> a(manager) } ?: return emptyList()

        // One Cl is built per active subscription, in the order the manager returns them.
        return activeSubs.map {
            // From API 29 the codes are read through Jl; older levels use the integer mcc and mnc
            // fields. isDataRoaming is true only for DATA_ROAMING_ENABLE, and any other value
            // gives false.
            Cl(
                mcc = if (AndroidUtils.isApiAchieved(29)) {
                    Jl.a(it)
                } else {
                    it.mcc
                },
                mnc = if (AndroidUtils.isApiAchieved(29)) {
                    Jl.b(it)
                } else {
                    it.mnc
                },
                isDataRoaming = it.dataRoaming == SubscriptionManager.DATA_ROAMING_ENABLE,
                carrierName = it.carrierName?.toString(),
            )
        }
    }

    /**
     * Returns the manager's list unchanged, which may be null; the caller maps null to an empty
     * list.
     */
    @JvmStatic
    private fun a(manager: SubscriptionManager): List<SubscriptionInfo>? {
        return manager.activeSubscriptionInfoList
    }
}
