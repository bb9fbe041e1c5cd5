package unnamed

/**
 * One slot of LazyServiceRegistry: its value is built by the slot's factory on the first read of
 * [Lazy.value] and kept from then on.
 */
typealias ServiceSlot = Lazy<Any>
