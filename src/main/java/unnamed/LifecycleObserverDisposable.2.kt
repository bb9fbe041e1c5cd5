package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

/**
 * Returned from the DisposableEffect, so disposal unregisters the observer from the same owner it
 * was added to.
 */
class LifecycleObserverDisposable(val owner: LifecycleOwner, val observer: ScreenLifecycleObserver) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
