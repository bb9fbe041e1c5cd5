/*
 * Packs a two-component velocity into one Long as raw float bits, unpacking the components for
 * arithmetic and repacking the results.
 */
package unnamed

public inline class Velocity(@PublishedApi internal val packedValue: Long) {

    // Upper 32 bits hold x, lower 32 bits hold y
    public inline val x: Float
        get() {
            return Float.fromBits((packedValue shr 32).toInt())
        }


    public inline val y: Float
        get() {
            return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
        }


    public operator fun minus(other: Velocity): Velocity {
        val dx = x - other.x
        val dy = y - other.y
        // The mask keeps y's bits from sign-extending over x when y is negative. For example, (3,
        // 4) minus (1, 1) gives (2, 3).
        return Velocity((dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xFFFFFFFFL))
    }


    public operator fun plus(other: Velocity): Velocity {
        val sumX = other.x + x
        val sumY = other.y + y
        return Velocity((sumX.toRawBits().toLong() shl 32) or (sumY.toRawBits().toLong() and 0xFFFFFFFFL))
    }


    public inline fun copy(x: Float = this.x, y: Float = this.y): Velocity {
        return Velocity((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }


    override fun toString(): String {
        // Prints the value in pixels per second, for example "(2.0, 3.0) px/sec".
        return "($x, $y) px/sec"
    }
}
