package unnamed

/** The source BaseEncoder.readFrom and canRead take, whose owner is not identified; nothing calls a member of it. */
interface InputSource
