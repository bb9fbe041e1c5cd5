/*
 * Provides shared animation vectors of one to four dimensions in which every component is positive
 * or negative infinity. Callers can refer to one instance instead of building a new vector each
 * time.
 */
package unnamed

public object VectorConstants {
    /**
     * Each positive constant has a negative counterpart of the same dimension below, with all of
     * its components set the same way.
     */
    @JvmField public val PositiveInfinityFloat: AnimationVector1D = AnimationVector1D(Float.POSITIVE_INFINITY)
    @JvmField public val PositiveInfinityVector2: AnimationVector2D = AnimationVector2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    @JvmField public val PositiveInfinityVector3: AnimationVector3D = AnimationVector3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    @JvmField public val PositiveInfinityVector4: AnimationVector4D = AnimationVector4D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    @JvmField public val NegativeInfinityFloat: AnimationVector1D = AnimationVector1D(Float.NEGATIVE_INFINITY)
    @JvmField public val NegativeInfinityVector2: AnimationVector2D = AnimationVector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
    @JvmField public val NegativeInfinityVector3: AnimationVector3D = AnimationVector3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
    @JvmField public val NegativeInfinityVector4: AnimationVector4D = AnimationVector4D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
}
