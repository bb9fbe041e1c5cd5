package unnamed

object IntKeyedMaps {
    /** The empty int-keyed map. */
    @JvmField val EMPTY = MutableIntKeyedMap<Any?>()
}
