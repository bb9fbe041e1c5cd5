package unnamed

/** The items of sequence from startIndex (inclusive) to endIndex (exclusive). */
class gw5<T>(
    @JvmField val sequence: sh5<T>,
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,
) : sh5<T> {

    override fun iterator(): Iterator<T> = sequence.drop(startIndex).take(endIndex - startIndex).iterator()
}
