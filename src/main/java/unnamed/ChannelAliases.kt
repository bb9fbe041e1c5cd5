package unnamed

import kotlinx.coroutines.channels.SendChannel

/** A coroutine channel that values are sent into. */
typealias OutboundChannel<E> = SendChannel<E>

/** Kotlin's Result: a value, or the failure that took its place. */
typealias SendResult<T> = Result<T>
