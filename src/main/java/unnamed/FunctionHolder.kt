/*
 * Forwards a(input) to the stored function, which must be set to a dq2 before a is called.
 */
package unnamed

import java.io.IOException

open class FunctionHolder : au0, z25 {

    var function: Any? = null

    @Throws(IOException::class)
    override fun a(input: zt0): Any? {
        @Suppress("UNCHECKED_CAST")
        return (function as dq2<zt0, Any?>).invoke(input)
    }
}
