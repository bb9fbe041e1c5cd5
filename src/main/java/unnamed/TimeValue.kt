package unnamed

/** One Long time bound. */
class TimeValue(@JvmField val value: Long)
