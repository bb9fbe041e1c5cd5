package unnamed

/** Combines two Long bounds into a flow of TimeValues. */
interface Combiner {
    fun combine(endInclusive: Long, endExclusive: Long): ValueFlow<TimeValue>
    fun canCombine(): Boolean
}
