/*
 * Creates the SDK's mediation manager with a builder. CAS.buildManager() returns a ManagerBuilder
 * whose with-methods set its fields and return the same builder for chaining. build(context) reads
 * those fields once, so every setting must be made before it is called.
 */
package com.velvovik.sdk.android

import android.content.Context
import com.velvovik.internal.mediation.CasInitializer
import com.velvovik.internal.mediation.MediationManagerImpl
import com.velvovik.sdk.AdType
import com.velvovik.sdk.ConsentFlow
import unnamed.InitListener
import unnamed.MediationManager

/** The mediation SDK's entry point. */
object CAS {
    @JvmStatic
    fun buildManager(): ManagerBuilder = ManagerBuilder()

    /**
     * Collects the settings of a mediation manager; build() creates it (CasInitializer) and starts
     * loading the ads of its ad types.
     */
    class ManagerBuilder {
        var casId: String = ""
        var adTypes: Array<out AdType> = emptyArray()
        var consentFlow: ConsentFlow? = null
        var completionListener: InitListener? = null

        fun withCasId(casId: String) = apply { this.casId = casId }
        fun withAdTypes(vararg types: AdType) = apply { adTypes = types }
        fun withConsentFlow(flow: ConsentFlow) = apply { consentFlow = flow }
        fun withCompletionListener(listener: InitListener) = apply { completionListener = listener }

        // The initializer gets the CAS id and listener before initialize runs. Only a manager that
        // is a MediationManagerImpl gets startAds with the chosen ad types. A null manager, or one
        // of another class, is returned with no ads started.
        fun build(context: Context): MediationManager? {
            val initializer = CasInitializer()
            initializer.casId = casId
            initializer.listener = completionListener
            val manager = initializer.initialize(context)
            (manager as? MediationManagerImpl)?.startAds(adTypes.toList().toTypedArray(), context, completionListener)
            return manager
        }
    }
}
