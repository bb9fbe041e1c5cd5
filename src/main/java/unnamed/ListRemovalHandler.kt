/*
 * Holds either an int-array stream or a PendingStore. It removes the items of successful
 * transactions from that store under the store's lock, or collects from the stream.
 */
package unnamed

class ListRemovalHandler : com.bytedance.fm.e {
    @JvmField
    val list: Any

    constructor(size: Int) {
        list = IntStreams.fromArray(IntArray(size))
    }

    constructor(list: PendingStore) {
        this.list = list
    }

    override fun a(items: ArrayList<*>, isTransactionSuccessful: Boolean) {
        items.size
        // A failed transaction leaves the store unchanged.
        if (!isTransactionSuccessful) return

        synchronized((list as PendingStore).items) {
            (list as PendingStore).items.removeAll(items)
        }
    }

    suspend fun collectFlow(collector: StreamConsumers.Consumer) {
        (list as ValueStream).collect(collector)
        StreamChecks.afterCollect()
    }
}
