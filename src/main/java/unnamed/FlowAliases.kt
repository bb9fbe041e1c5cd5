/*
 * kotlinx.coroutines and kotlin.coroutines types under the names the flow pieces call them by.
 */
package unnamed

typealias ValueFlow<T> = kotlinx.coroutines.flow.Flow<T>

typealias StateValueFlow<T> = kotlinx.coroutines.flow.StateFlow<T>

typealias ValueCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>

typealias ContinuationHandle<T> = kotlin.coroutines.Continuation<T>

typealias JobHandle = kotlinx.coroutines.Job
