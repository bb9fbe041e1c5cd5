/*
 * Adapts a function of two TimeValues to Combiner, wrapping both Long bounds, and always allows
 * combining.
 */
package unnamed

class LongRangeCombiner(val combiner: (TimeValue, TimeValue) -> ValueFlow<TimeValue>) : Combiner {

    override fun combine(endInclusive: Long, endExclusive: Long): ValueFlow<TimeValue> {
        return combiner(TimeValue(endInclusive), TimeValue(endExclusive))
    }

    override fun canCombine(): Boolean = true
}
