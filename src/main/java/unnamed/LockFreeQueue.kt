/*
 * A task queue built from a chain of QueueSegment instances, with a volatile pointer to the
 * current segment that is read and swapped through Unsafe. addTask, close and removeFirst share
 * one pattern: try the current segment, and when it reports full or closed, CAS the pointer to
 * cur.next() and retry. Several threads can advance the pointer at once, and only one CAS wins.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
open class LockFreeQueue<E> {

    /**
     * The name must match the string passed to getDeclaredField in the companion, or curOffset
     * fails to resolve; the first segment has capacity 8 and is not single-consumer.
     */
    @Volatile
    private var `_cur$volatile`: Any? = QueueSegment<E>(8, singleConsumer = false)

    companion object {
        @JvmField
        val curOffset: Long =
            UnsafeHolder.unsafe.objectFieldOffset(LockFreeQueue::class.java.getDeclaredField("_cur\$volatile"))
    }

    fun addTask(task: Runnable): Boolean {
        while (true) {
            val cur = UnsafeHolder.unsafe.getObjectVolatile(this, curOffset) as QueueSegment<Any?>
            // Result 0 means the task was stored, 1 advances to the next segment and retries, and
            // 2 makes addTask return false.
            when (cur.addTask(task)) {
                0 -> return true
                1 -> {
                    // the segment is full -- move on to the next one unless another thread already did
                    val next = cur.next()
                    // Spins only while the pointer still equals cur; if another thread has already
                    // moved it, the loop ends and the outer loop re-reads it.
                    while (!UnsafeHolder.unsafe.compareAndSwapObject(this, curOffset, cur, next) &&
                        UnsafeHolder.unsafe.getObjectVolatile(this, curOffset) === cur
                    ) {
                    }
                }
                2 -> return false
            }
        }
    }

    fun close() {
        while (true) {
            val cur = UnsafeHolder.unsafe.getObjectVolatile(this, curOffset) as QueueSegment<Any?>
            // Returns once the current segment's close succeeds; otherwise it advances and closes
            // the next segment.
            if (cur.close()) return
            val next = cur.next()
            while (!UnsafeHolder.unsafe.compareAndSwapObject(this, curOffset, cur, next) &&
                UnsafeHolder.unsafe.getObjectVolatile(this, curOffset) === cur
            ) {
            }
        }
    }

    fun size(): Int {
        val cur = UnsafeHolder.unsafe.getObjectVolatile(this, curOffset) as QueueSegment<Any?>
        // the state packs the head index in the low 30 bits and the tail index in the next 30 bits
        val state = UnsafeHolder.unsafe.getLongVolatile(cur, QueueSegment.stateOffset)
        val tail = ((state and 0xfffffffc0000000L) shr 30).toInt()
        val head = (state and 0x3fffffffL).toInt()
        // Masking keeps the result within 30 bits across wraparound, so for example head
        // 0x3ffffffe and tail 2 give 4.
        return (tail - head) and 0x3fffffff
    }

    fun removeFirst(): E? {
        while (true) {
            val cur = UnsafeHolder.unsafe.getObjectVolatile(this, curOffset) as QueueSegment<Any?>
            // Any result other than the NONE sentinel, null included, is returned through an
            // unchecked cast to E.
            val result = cur.removeFirst()
            if (result !== QueueSegment.NONE) return result as E
            // a closed instance detected -- move on to the next one and keep going
            val next = cur.next()
            while (!UnsafeHolder.unsafe.compareAndSwapObject(this, curOffset, cur, next) &&
                UnsafeHolder.unsafe.getObjectVolatile(this, curOffset) === cur
            ) {
            }
        }
    }
}
