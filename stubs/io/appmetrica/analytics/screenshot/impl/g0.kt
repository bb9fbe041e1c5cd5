// Stand-in for AppMetrica's shrunk class g0 (AppMetrica is not served): the screenshot feature's
// remote config, as its code reads it. A new one has the feature off and no detector config.
package io.appmetrica.analytics.screenshot.impl

class g0 {
    /** Whether the feature is on. */
    fun b(): Boolean = false

    /** The detectors' config, when the remote config gives one. */
    fun a(): List<String>? = null
}
