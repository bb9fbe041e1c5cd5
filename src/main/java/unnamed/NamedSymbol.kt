package unnamed

/** A marker object compared by identity; the name its callers give is not kept. */
class NamedSymbol(@Suppress("UNUSED_PARAMETER") symbol: String)
