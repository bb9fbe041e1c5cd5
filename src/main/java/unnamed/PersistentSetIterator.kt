/*
 * Walks a linked persistent set by following each element's ElementLinks.next, while index counts
 * the returned elements against the map size to answer hasNext. Each call to next looks up the
 * element it just returned to find that element's successor.
 */
package unnamed

import java.util.ConcurrentModificationException

class PersistentSetIterator<E>(
    @JvmField var next_: Any?,
    @JvmField val map: Map<E, ElementLinks>,
) : Iterator<E> {

    @JvmField
    var index = 0

    operator override fun hasNext(): Boolean = index < map.size

    operator override fun next(): E {
        if (!hasNext()) {
            IteratorErrors.noSuchElement()
            @Suppress("UNCHECKED_CAST")
            return null as E
        }
        @Suppress("UNCHECKED_CAST")
        val result = next_ as E
        // If the lookup fails, the element's hash changed after it was inserted, and next throws
        // ConcurrentModificationException.
        index++
        next_ = map[result]?.next
            ?: throw ConcurrentModificationException(
                "Hash code of an element ($result) has changed after it was added to the persistent set."
            )
        return result
    }
}
