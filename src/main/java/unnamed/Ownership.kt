package unnamed

/** Marks the trie nodes that one builder made and may therefore change in place. */
class Ownership
