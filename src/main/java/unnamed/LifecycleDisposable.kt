package unnamed

/**
 * Removes its observer from the owner's lifecycle when the effect is disposed.
 */
class LifecycleDisposable(
    val owner: LifecycleHost,
    val observer: GuideLifecycleObserver,
) : EffectDisposer {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
