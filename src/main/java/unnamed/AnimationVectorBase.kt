package unnamed

/** An animation vector: a fixed number of float components (the base of AnimationVector1D). */
abstract class AnimationVectorBase {
    abstract fun get(index: Int): Float

    abstract fun size(): Int

    /** A vector of the same size with every component 0. */
    abstract fun newVector(): AnimationVectorBase

    abstract fun reset()

    abstract fun set(newVal: Float, index: Int)
}
