package unnamed

import androidx.compose.animation.core.animate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

object FloatAnimation {
    /**
     * The launched block: animates [state] from its value to [targetValue] and then tells
     * [onComplete]. [continuation] is the coroutine machinery's slot (null when built to launch).
     */
    class Block(
        private val targetValue: Float,
        private val state: MutableValue,
        private val onComplete: CompletionListener,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            animate(state.value, targetValue) { value, _ -> state.value = value }
            onComplete.onComplete()
        }
    }
}
