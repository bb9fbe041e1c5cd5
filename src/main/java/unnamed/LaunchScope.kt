package unnamed

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope an action launches its work in. */
interface LaunchScope : CoroutineScope
