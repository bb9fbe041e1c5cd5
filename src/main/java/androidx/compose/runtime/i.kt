package androidx.compose.runtime

import unnamed.ComposeCalls

/** SnapshotStateKt under the shrunk name that files in compiled form call it by. */
object i {
    private val updatedState: @Composable (Any?) -> State<Any?> = { rememberUpdatedState(it) }

    /** mutableStateOf(value). */
    fun <T> b(value: T): MutableState<T> = mutableStateOf(value)

    /** rememberUpdatedState(value): a state that always holds the latest value. */
    @Suppress("UNCHECKED_CAST")
    fun <T> c(value: T, composer: a): State<T> = ComposeCalls.call(updatedState, value, composer) as State<T>
}
