/*
 * Fixed-capacity ring buffer of longs, read from the head.
 */
package unnamed;

public final class LongQueue {
    public long[] elements;
    public int head;
    public int size;
    public int mask;

    public final long poll() {
        int size = this.size;
        if (size == 0) {
            // When the queue is empty, Errors.queueEmpty is called and 0 is returned if it comes
            // back.
            Errors.queueEmpty();
            return 0;
        }
        long[] elements = this.elements;
        int head = this.head;
        long value = elements[head];
        // Wrapping by mask only works when the array length is a power of two and mask equals
        // length minus one.
        this.head = (head + 1) & this.mask;
        this.size = size - 1;
        return value;
    }
}
