package com.cymevia.sdk

import android.app.Activity
import android.content.Context

/**
 * Holds the application context the SDK core reads its resources through. [init] sets it.
 */
object SDKContext {

    /**
     * The application context, or null before [init].
     */
    @JvmStatic
    var context: Context? = null

    /**
     * Keeps the application context of [context] (or [context] itself when it has none).
     */
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /**
     * The SDK's start posted with [activity] (a merged runnable's case): keeps its application
     * context, as [init] does.
     */
    @JvmStatic
    fun a(activity: Activity) {
        init(activity)
    }

    /**
     * The white-label SDKs the core serves, each with its bid (API) and ad (waterfall) server
     * addresses as string resources.
     */
    enum class SDKType(private val envUrlRes: Int, private val waterfallUrlRes: Int) {
        dorlebex(R.string.cymevia_dorlebex_api_url, R.string.cymevia_dorlebex_waterfall_url),
        prado(R.string.cymevia_prado_api_url, R.string.cymevia_prado_waterfall_url);

        /**
         * The production bid server's base URL.
         *
         * @throws IllegalStateException when [SDKContext.init] has not been called.
         */
        val envUrl: String
            get() = requireContext().getString(envUrlRes)

        /**
         * The production ad server's waterfall URL.
         *
         * @throws IllegalStateException when [SDKContext.init] has not been called.
         */
        val waterfallUrl: String
            get() = requireContext().getString(waterfallUrlRes)

        companion object {
            /**
             * The type of that name (case ignored); null or an unknown name gives [dorlebex].
             */
            fun fromString(name: String?): SDKType =
                values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: dorlebex
        }
    }

    private fun requireContext(): Context =
        context ?: throw IllegalStateException("SDK not initialized")
}
