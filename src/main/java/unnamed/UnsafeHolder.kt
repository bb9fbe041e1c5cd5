package unnamed

import sun.misc.Unsafe

/** The JVM's Unsafe instance, read once from its theUnsafe field. */
object UnsafeHolder {
    @JvmField
    val unsafe: Unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").let {
        it.isAccessible = true
        it.get(null) as Unsafe
    }
}
