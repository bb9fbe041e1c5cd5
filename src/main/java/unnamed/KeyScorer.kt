package unnamed

/** Gives a key its score. */
interface KeyScorer {
    fun score(key: Any?): Int
}
