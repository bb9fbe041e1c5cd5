/*
 * Keeps lists of ManagedValue in an int-keyed hash map and tears every one of them down when
 * forgotten. Each ManagedValue creates its own ManagedEntry at construction and marks it entered.
 * onForgotten later cancels each value's job and marks its entry disposed and not retained. The
 * sweep reads the map's metadata words directly instead of iterating entries.
 */
package unnamed

class ManagedValuesHolder : ForgettableBase() {

    val entries: MutableIntKeyedMap<MutableItemList<ManagedValue>>

    init {
        val emptyMap = IntKeyedMaps.EMPTY
        entries = MutableIntKeyedMap()
    }

    override fun onForgotten() {
        val map = entries
        val keys = map.keys
        val values = map.values
        val metadata = map.metadata
        // With fewer than two metadata words, lastIndex is negative and the sweep does nothing.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Each metadata word describes a group of 8 slots; skip groups without full slots.
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Inner groups scan 8 slots and the last word scans 7. With lastIndex 3, i=1
                    // gives inv(-2)=1, which shifts to 0, so 8 slots; i=3 gives inv(0)=-1, which
                    // shifts to 1, so 7.
                    val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        // A low byte under 0x80 marks a full slot, whose index is i*8+j; for
                        // example i=2, j=3 gives 19.
                        if ((slot and 0xFFL) < 0x80L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val list = values[index] as MutableItemList<*>
                            val content = list.content
                            val size = list.size
                            for (k in 0 until size) {
                                val item = content[k] as ManagedValue
                                item.job?.cancel()
                                item.job = null
                                val entry = item.store.value as ManagedEntry
                                entry.disposed = true
                                entry.retained = false
                                entry.update()
                            }
                        }
                        slot = slot shr 8
                    }
                    if (slotCount != 8) {
                        return
                    }
                }
                if (i == lastIndex) {
                    return
                }
                i++
            }
        }
    }

    interface ValueProducer {
        fun produce(action: ManagedStoreEnterAction): Cancellable
    }

    class ManagedValue {
        var isRetained = false
        var job: Cancellable? = null
        val store: ValueHolder
        val storeRef: ValueHolder

        init {
            val entry = ManagedEntry()
            val holder = ValueHolder()
            holder.value = entry
            if (!entry.disposed) {
                // If the new entry is already marked entered, this throws; otherwise the entry is
                // updated and flagged, so any later attempt to enter it fails.
                if (entry.entered) {
                    Errors.illegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                }
                entry.update()
                entry.entered = true
            }
            store = holder
            storeRef = store
        }
    }
}
