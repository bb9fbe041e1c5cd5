// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.data

/** A content hash over an entity's fields (entities cache it themselves). */
interface Hashable {
    fun hash(): Int
}
