package unnamed

/** The base IndexHolder builds on. */
open class HolderBase
