package unnamed

import androidx.compose.runtime.MutableState

/** A float state that an animation writes (Compose's MutableState). */
interface MutableValue : MutableState<Float>
