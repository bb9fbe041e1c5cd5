/*
 * Holds a single mutable float as a one-dimensional animation vector.
 */
package unnamed

class AnimationVector1D(value: Float) : AnimationVectorBase() {
    val dimension: Int = 1

    var value: Float = value

    /**
     * Only index 0 is backed by storage. Any other index reads as 0 and writes to it are ignored,
     * so the vector always has size 1.
     */
    override fun get(index: Int): Float = when (index) {
        0 -> value
        else -> 0F
    }

    override fun size(): Int = dimension

    override fun newVector(): AnimationVector1D = AnimationVector1D(0f)

    override fun reset() {
        value = 0f
    }

    override fun set(newVal: Float, index: Int) {
        if (index == 0) value = newVal
    }

    /**
     * Equality and hashing depend only on value.
     */
    override fun equals(other: Any?) =
        other is AnimationVector1D && other.value == this.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String {
        return "AnimationVector1D: value = $value"
    }
}
