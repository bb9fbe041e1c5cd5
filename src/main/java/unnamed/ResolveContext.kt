package unnamed

/** What a Resolver resolves its value from. */
interface ResolveContext
