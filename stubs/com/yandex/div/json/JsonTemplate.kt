// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.json

/** Marker for the unresolved (template) form of an entity T; its fields are template Fields. */
interface JsonTemplate<T : Any>
