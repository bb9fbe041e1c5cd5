// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.serialization

/** Reads a value V from data D. */
interface Deserializer<D, V> {
    fun deserialize(context: ParsingContext, data: D): V
}
