/*
 * Marks keys that can be ordered against each other.
 */
package unnamed

interface OrderedKey : KeyMarker, Comparable<OrderedKey> {
    override fun compareTo(other: OrderedKey): Int
}
