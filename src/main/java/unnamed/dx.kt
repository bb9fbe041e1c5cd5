package unnamed

/** Iterator failures under their shrunk name. */
object dx {
    /** Throws NoSuchElementException: the iterator has no next item. */
    @JvmStatic
    fun h(): Nothing = throw NoSuchElementException()
}
