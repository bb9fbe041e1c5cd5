package unnamed

/**
 * Implementation of [DisposeHandle] that removes provided [ScreenObserver] from [LifecycleHost]'s lifecycle.
 * Returned from the DisposableEffect, so disposal unregisters the observer from the same owner it
 * was added to.
 */
class LifecycleObserverDisposable(
    @JvmField val lifecycleOwner: LifecycleHost,
    @JvmField val observer: ScreenObserver,
) : DisposeHandle {

    /**
     * Detaches the observer from the lifecycle of the same owner it was built with.
     */
    override fun dispose() {
        lifecycleOwner.getLifecycle().removeObserver(observer)
    }
}
