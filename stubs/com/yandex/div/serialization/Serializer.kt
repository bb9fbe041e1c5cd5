// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.serialization

/** Writes a value V as data D (a JSONObject in this project). */
interface Serializer<D, V> {
    fun serialize(context: ParsingContext, value: V): D
}
