package unnamed

/**
 * Items waiting for a storage transaction (Pangle's); ListRemovalHandler drops them once the
 * transaction succeeded. [items] is also the lock its users take.
 */
class PendingStore {
    @JvmField
    val items: MutableList<Any?> = ArrayList()
}
