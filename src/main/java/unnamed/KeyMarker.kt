package unnamed

/** The key type OrderedKey extends. */
interface KeyMarker
