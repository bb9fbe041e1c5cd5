// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.serialization

/** Builds a value V from a template T and the data D that fills it. */
interface TemplateResolver<D, T, V> {
    fun resolve(context: ParsingContext, template: T, data: D): V
}
