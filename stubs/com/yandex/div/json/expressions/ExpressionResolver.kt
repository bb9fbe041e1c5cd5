// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.json.expressions

/**
 * Supplies the raw values of expressions: for the JSON string "@{size}" it is asked for "size".
 * This stand-in does no arithmetic; the resolver answers the whole body as a name.
 */
fun interface ExpressionResolver {
    /** The raw value for an expression body, or null when it is unknown. */
    fun get(expression: String): Any?
}
