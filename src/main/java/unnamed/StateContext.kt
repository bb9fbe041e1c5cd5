package unnamed

/** A state a StateListener is given. */
interface StateContext
