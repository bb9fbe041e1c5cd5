package unnamed

/** The state of one collection: the last value passed on, null before the first. */
class CollectorState {
    @JvmField
    var value: Any? = null
}
