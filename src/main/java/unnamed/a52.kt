package unnamed

/** A sequence that can drop (a) or take (b) its first n items without wrapping itself again. */
interface a52<T> : sh5<T> {
    fun a(n: Int): sh5<T>

    fun b(n: Int): sh5<T>
}
