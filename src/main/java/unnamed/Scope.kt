package unnamed

import kotlinx.coroutines.sync.Mutex

/** The lock DataStore's initializer API holds while it updates the data. */
typealias Scope = Mutex
