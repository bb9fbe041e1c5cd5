package unnamed

/**
 * The base of the vector-image tree nodes (Compose's VectorNode, which is sealed there, so its
 * copy StyledText can't extend the library's).
 */
sealed class StyleNode
