package com.velvovik.sdk.android

import android.content.Context
import com.velvovik.sdk.AdType
import com.velvovik.sdk.ConsentFlow
import unnamed.MediationManager

/** The mediation SDK's entry point. */
object CAS {
    @JvmStatic
    fun buildManager(): ManagerBuilder = ManagerBuilder()

    /** Collects the settings of a mediation manager; build() creates it. */
    class ManagerBuilder {
        var casId: String = ""
        var adTypes: Array<out AdType> = emptyArray()
        var consentFlow: ConsentFlow? = null
        var completionListener: ((Any?) -> Unit)? = null

        fun withCasId(casId: String) = apply { this.casId = casId }
        fun withAdTypes(vararg types: AdType) = apply { adTypes = types }
        fun withConsentFlow(flow: ConsentFlow) = apply { consentFlow = flow }
        fun withCompletionListener(listener: (Any?) -> Unit) = apply { completionListener = listener }

        fun build(context: Context): MediationManager =
            throw IllegalStateException("The mediation SDK is not in the build yet")
    }
}
