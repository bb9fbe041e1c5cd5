/*
 * Caps a source sequence at count elements; iteration stops as soon as either the cap or the
 * source runs out.
 */
package unnamed

class TakeSequence<T>(sequence: sh5<T>, count: Int) : sh5<T>, a52<T> {
    val source: sh5<T> = sequence

    /**
     * Negative counts are rejected at construction; zero is allowed and yields no elements.
     */
    val count: Int = if (count >= 0) count else {
        p5.e(count, "count must be non-negative, but was ")
        throw NullPointerException()
    }

    /**
     * Once n reaches count nothing remains, so x82.a is returned; otherwise gw5 receives the
     * source, n and count.
     */
    override fun a(n: Int): sh5<T> {
        val count = this.count
        if (n >= count) {
            return x82.a
        }
        return gw5(source, n, count)
    }

    /**
     * Only a smaller limit creates a new TakeSequence: with count 5, b(3) wraps the source with 3,
     * while b(7) returns this.
     */
    override fun b(n: Int): sh5<T> {
        if (n >= count) {
            return this
        }
        return TakeSequence(source, n)
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var left: Int = count
        val sourceIterator: Iterator<T> = source.iterator()

        override fun hasNext(): Boolean {
            return left > 0 && sourceIterator.hasNext()
        }

        override fun next(): T {
            val left = this.left
            if (left != 0) {
                this.left = left - 1
                return sourceIterator.next()
            }
            dx.h()
            @Suppress("UNCHECKED_CAST")
            return null as T
        }
    }

}
