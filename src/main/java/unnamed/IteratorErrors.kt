package unnamed

object IteratorErrors {
    /** An iterator was asked for an element past its last. */
    fun noSuchElement() {
        Errors.queueEmpty()
    }
}
