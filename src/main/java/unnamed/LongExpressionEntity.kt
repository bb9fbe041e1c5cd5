package unnamed

// The resolved form of a LongExpressionTemplate.
// No caller gives it any property, so it holds none.
class LongExpressionEntity
