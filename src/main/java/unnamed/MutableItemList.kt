package unnamed

/** A list of items kept in the first [size] places of [content]; a new list is empty. */
class MutableItemList<E> {
    @JvmField var content = arrayOfNulls<Any?>(0)
    @JvmField var size = 0
}
