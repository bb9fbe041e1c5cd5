package unnamed

/**
 * Reruns a ComposableLambdaImpl of 3 argument(s) when its scope recomposes: the same arguments,
 * with the changed flags of the first run, forced (bit 1).
 */
class ComposableLambdaRestart3(
    @JvmField val impl: ComposableLambdaImpl,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val changed: Int,
) : (androidx.compose.runtime.a, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.a, ignored: Int) {
        impl.invokeWith4(arg1, arg2, arg3, composer, ComposableHelpers.updateChangedFlags(changed) or 1)
    }
}
