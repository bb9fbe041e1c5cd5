package unnamed

/** The callback a manager's builder may hand to its initializer. */
interface InitCallback
