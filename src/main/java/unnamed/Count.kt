package unnamed

/** A count that is either infinite or a fixed number. */
sealed class Count {

    class Fixed(@JvmField val value: FixedCount) : Count()

    class Infinity(value: InfinityCount) : Count()
}
