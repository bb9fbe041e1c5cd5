package unnamed

/** Builds a primitive array of type A by appending, growing its storage as needed. */
abstract class ArrayBuilder<A> {
    /** The items so far, as an array of exactly count() items. */
    abstract fun build(): A

    abstract fun ensureCapacity(requiredCapacity: Int)

    abstract fun count(): Int
}
