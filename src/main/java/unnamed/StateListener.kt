package unnamed

/** Told each new state. */
interface StateListener {
    fun setState(context: StateContext)
}
