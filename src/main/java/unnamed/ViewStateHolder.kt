package unnamed

/** Holds the last state written to it, null until the first. */
class ViewStateHolder {
    @JvmField var state: StateContext? = null
}
