package unnamed

/** The registry's parser slot for [InfinityCount]; SizeSerializer reads and writes it itself. */
class InfinityCountParser(components: LazyServiceRegistry)
