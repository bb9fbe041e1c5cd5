// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.internal.parser

// Converters from a raw JSON value to a property's type (null: the value is not valid) and back.

@JvmField
val NUMBER_TO_INT: (Number) -> Long = { it.toLong() }

@JvmField
val NUMBER_TO_DOUBLE: (Number) -> Double = { it.toDouble() }

/** A boolean as is; the numbers 0 and 1 as false and true. */
@JvmField
val ANY_TO_BOOLEAN: (Any) -> Boolean? = { value ->
    when (value) {
        is Boolean -> value
        is Number -> when (value.toLong()) {
            0L -> false
            1L -> true
            else -> null
        }
        else -> null
    }
}

/** An ARGB color as "#AARRGGBB". */
@JvmField
val COLOR_INT_TO_STRING: (Int) -> String = { String.format("#%08X", it) }
