package unnamed

/** An infinite count; it carries no data. */
class InfinityCount
