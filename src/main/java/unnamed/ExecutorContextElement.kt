/*
 * Coroutine context element carrying a TaskExecutor, looked up through its companion Key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ExecutorContextElement(val dispatcher: TaskExecutor) : CoroutineContext.Element {

    companion object Key : CoroutineContext.Key<ExecutorContextElement>

    override val key: CoroutineContext.Key<ExecutorContextElement>
        get() = Key
}
