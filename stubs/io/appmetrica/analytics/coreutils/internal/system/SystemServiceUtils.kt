// Stand-in for AppMetrica's SystemServiceUtils (AppMetrica is not served): the member its code
// calls.
package io.appmetrica.analytics.coreutils.internal.system

import android.content.Context
import android.util.Log

object SystemServiceUtils {
    /**
     * Runs [block] on the system service [name], or gives null where the service is missing, of
     * another type, or the block fails; [whileWhat] and [serviceType] name the failure in the log.
     */
    @JvmStatic
    fun <T, R> accessSystemServiceByNameSafely(
        context: Context, name: String, whileWhat: String, serviceType: String, block: (T) -> R?,
    ): R? = try {
        @Suppress("UNCHECKED_CAST")
        (context.getSystemService(name) as T?)?.let(block)
    } catch (e: Throwable) {
        Log.w("AppMetrica", "Exception while $whileWhat from $serviceType", e)
        null
    }
}
