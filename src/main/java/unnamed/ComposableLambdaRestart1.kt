package unnamed

/**
 * Reruns a ComposableLambdaImpl of 1 argument(s) when its scope recomposes: the same arguments,
 * with the changed flags of the first run, forced (bit 1).
 */
class ComposableLambdaRestart1(
    @JvmField val impl: ComposableLambdaImpl,
    @JvmField val arg1: Any?,
    @JvmField val changed: Int,
) : (androidx.compose.runtime.a, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.a, ignored: Int) {
        impl.invokeWith2(ComposableHelpers.updateChangedFlags(changed) or 1, composer, arg1)
    }
}
