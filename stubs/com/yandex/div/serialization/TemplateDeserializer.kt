// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.serialization

/** Reads a template V from data D; [parent] is the template it derives from, if any. */
interface TemplateDeserializer<D, V> {
    fun deserialize(context: ParsingContext, parent: V?, data: D): V
}
