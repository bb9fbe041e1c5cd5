package unnamed

/**
 * An element's place in an ordered set: the element after it. The last element's [next] is an end
 * marker, not null.
 */
class ElementLinks(@JvmField val next: Any?)
