package unnamed

/** Kotlin's Lambda base class (a function object that knows its arity), as the DK files name it. */
typealias LambdaBase = ArityLambda
