package unnamed

/** Shrunk marker interface FunctionHolder implements. */
interface z25
