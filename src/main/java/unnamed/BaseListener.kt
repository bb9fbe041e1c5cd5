package unnamed

/** The listener type ExtendedListener extends. */
interface BaseListener
