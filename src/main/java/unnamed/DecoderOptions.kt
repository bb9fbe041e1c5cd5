package unnamed

/** A parameter type of BaseEncoder.initDecoder, whose owner is not identified; nothing calls a member of it. */
interface DecoderOptions
