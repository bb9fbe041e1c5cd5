package unnamed

/** A mutable reference to one value. */
class ValueHolder {
    @JvmField var value: Any? = null
}
