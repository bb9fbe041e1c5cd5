package unnamed

/** A Sequence whose every iteration takes a fresh iterator from [iteratorFactory]. */
class IteratorSequence<T>(private val iteratorFactory: () -> Iterator<T>) : Sequence<T> {
    override fun iterator(): Iterator<T> = iteratorFactory()
}
