/*
 * One fixed-capacity ring of a LockFreeQueue. state packs the head index (bits 0-29), the tail
 * index (bits 30-59), a frozen bit (60) and a closed bit (61); it is read and swapped through
 * Unsafe at stateOffset. A full segment freezes: next() then hands out (once) a copy with twice
 * the capacity holding the same items, and this segment takes no more adds or removes.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.AtomicReferenceArray

@Suppress("UNCHECKED_CAST")
class QueueSegment<E>(private val capacity: Int, private val singleConsumer: Boolean) {
    private val mask = capacity - 1
    private val array = AtomicReferenceArray<Any?>(capacity)
    private val nextRef = AtomicReference<QueueSegment<E>?>(null)

    @Volatile
    private var state: Long = 0L

    companion object {
        private const val INDEX_MASK = (1 shl 30) - 1
        private const val TAIL_SHIFT = 30
        private const val FROZEN = 1L shl 60
        private const val CLOSED = 1L shl 61

        /** Below this capacity a segment freezes rather than wait for a slow remover. */
        private const val MIN_SPIN_CAPACITY = 1024

        @JvmField
        val stateOffset: Long =
            UnsafeHolder.unsafe.objectFieldOffset(QueueSegment::class.java.getDeclaredField("state"))

        /** What removeFirst returns when this segment is frozen and the next one must be read. */
        @JvmField
        val NONE = NamedSymbol("NONE")
    }

    /** Marks an index whose item was still being added when the segment was copied. */
    private class Pending(val index: Int)

    private fun casState(expect: Long, update: Long): Boolean =
        UnsafeHolder.unsafe.compareAndSwapLong(this, stateOffset, expect, update)

    private fun head(state: Long): Int = (state and INDEX_MASK.toLong()).toInt()

    private fun tail(state: Long): Int = ((state shr TAIL_SHIFT) and INDEX_MASK.toLong()).toInt()

    /** 0 when stored, 1 when this segment is frozen (add to next()), 2 when the queue is closed. */
    fun addTask(element: E): Int {
        while (true) {
            val state = this.state
            if (state and (FROZEN or CLOSED) != 0L) return if (state and CLOSED != 0L) 2 else 1
            val head = head(state)
            val tail = tail(state)
            // One slot stays free, so a full ring freezes before tail meets head.
            if ((tail + 2) and mask == head and mask) return freezeResult()
            if (!singleConsumer && array.get(tail and mask) != null) {
                // A remover has taken the slot's item but not cleared it yet.
                if (capacity < MIN_SPIN_CAPACITY || (tail - head) and INDEX_MASK > capacity shr 1) {
                    return freezeResult()
                }
                continue
            }
            val newTail = (tail + 1) and INDEX_MASK
            if (casState(state, (state and (INDEX_MASK.toLong() shl TAIL_SHIFT).inv()) or (newTail.toLong() shl TAIL_SHIFT))) {
                array.set(tail and mask, element)
                // A copy made before the item was stored holds a Pending mark in its place.
                var cur = this
                while (cur.state and FROZEN != 0L) {
                    cur = cur.next().fillPending(tail, element) ?: break
                }
                return 0
            }
        }
    }

    private fun freezeResult(): Int {
        markFrozen()
        return 1
    }

    private fun fillPending(index: Int, element: E): QueueSegment<E>? {
        val old = array.get(index and mask)
        if (old is Pending && old.index == index) {
            array.set(index and mask, element)
            return this
        }
        return null
    }

    /** True once closed; false when the segment was frozen first, so next() must be closed. */
    fun close(): Boolean {
        while (true) {
            val state = this.state
            if (state and CLOSED != 0L) return true
            if (state and FROZEN != 0L) return false
            if (casState(state, state or CLOSED)) return true
        }
    }

    /** The first item, null when empty, or NONE when this segment is frozen. */
    fun removeFirst(): Any? {
        while (true) {
            val state = this.state
            if (state and FROZEN != 0L) return NONE
            val head = head(state)
            val tail = tail(state)
            if (tail and mask == head and mask) return null
            val element = array.get(head and mask)
            if (element == null) {
                // The adder has moved tail but not stored the item yet.
                if (singleConsumer) return null
                continue
            }
            if (element is Pending) return null
            val newHead = (head + 1) and INDEX_MASK
            if (casState(state, (state and INDEX_MASK.toLong().inv()) or newHead.toLong())) {
                array.set(head and mask, null)
                return element
            }
        }
    }

    /** Freezes this segment and returns its copy, the same copy to every caller. */
    fun next(): QueueSegment<E> {
        val state = markFrozen()
        while (true) {
            nextRef.get()?.let { return it }
            nextRef.compareAndSet(null, copy(state))
        }
    }

    private fun markFrozen(): Long {
        while (true) {
            val state = this.state
            if (state and FROZEN != 0L) return state
            val frozen = state or FROZEN
            if (casState(state, frozen)) return frozen
        }
    }

    private fun copy(state: Long): QueueSegment<E> {
        val next = QueueSegment<E>(capacity * 2, singleConsumer)
        val head = head(state)
        val tail = tail(state)
        var index = head
        while (index and mask != tail and mask) {
            next.array.set(index and next.mask, array.get(index and mask) ?: Pending(index))
            index++
        }
        next.state = state and FROZEN.inv()
        return next
    }
}
