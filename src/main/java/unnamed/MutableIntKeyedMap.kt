package unnamed

/**
 * An open-addressing map of int keys: slot i holds keys[i] and values[i]; metadata packs 8 slots'
 * control bytes a long (a byte below 0x80 marks a full slot, 0x80 an empty one, 0xFF the end).
 * A new map is empty and has no slots.
 */
class MutableIntKeyedMap<V> {
    @JvmField var keys = IntArray(0)
    @JvmField var values = arrayOfNulls<Any?>(0)
    @JvmField var metadata = longArrayOf(-0x7f7f7f7f7f7f7f01L, -0x7f7f7f7f7f7f7f80L)
}
