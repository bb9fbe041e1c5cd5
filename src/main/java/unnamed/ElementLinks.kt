package unnamed

/**
 * An element's place in an ordered set: the elements before and after it. The last element's
 * [next] is an end marker, not null.
 */
class ElementLinks(@JvmField val previous: Any?, @JvmField val next: Any?)
