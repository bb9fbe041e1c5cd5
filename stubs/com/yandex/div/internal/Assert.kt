// Stand-in for DivKit's assertions (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.internal

object Assert {
    /** A failed assertion: throws an AssertionError with the message. */
    @JvmStatic
    fun fail(message: String?) {
        throw AssertionError(message)
    }
}
