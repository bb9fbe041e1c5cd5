package unnamed

// Other names the parsing code uses for LazyServiceRegistry.
typealias ParserRegistry = LazyServiceRegistry
typealias ParserComponent = LazyServiceRegistry
typealias DivParsingEnvironment = LazyServiceRegistry
