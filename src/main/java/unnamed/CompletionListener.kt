package unnamed

/** Hears that a launched animation has finished. */
fun interface CompletionListener {
    fun onComplete()
}
