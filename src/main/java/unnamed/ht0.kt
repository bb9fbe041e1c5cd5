package unnamed

import kotlin.coroutines.CoroutineContext

/** kotlin.coroutines.CoroutineContext's nested types under their shrunk names. */
object ht0 {
    typealias a = CoroutineContext.Element

    typealias b<E> = CoroutineContext.Key<E>
}
