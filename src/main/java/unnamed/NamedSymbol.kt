package unnamed

/** A marker object compared by identity; symbol names it. */
class NamedSymbol(@JvmField val symbol: String)
