package unnamed

/** Shrunk type of the input FunctionHolder hands to its function. */
interface zt0
