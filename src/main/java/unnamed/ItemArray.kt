package unnamed

/** An array of items of which the first count elements are in use. */
class ItemArray<T>(@JvmField val elements: Array<T>, @JvmField val count: Int)
