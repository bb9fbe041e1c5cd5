package unnamed

/** The holder of the entry BaseEncoder.cachedSerializer keeps; its owner is not identified and nothing reads a member of it. */
interface SerializerCache {
    interface Entry
}
