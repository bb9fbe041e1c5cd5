package unnamed

import java.io.IOException

/** Shrunk interface FunctionHolder implements: maps one zt0 to a value. */
interface au0 {
    @Throws(IOException::class)
    fun a(input: zt0): Any?
}
