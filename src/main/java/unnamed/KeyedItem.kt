package unnamed

/** An item with the key a KeyScoreComparator orders it by. */
class KeyedItem<T>(@JvmField val key: T)
