package unnamed

import kotlin.coroutines.Continuation

/** The parts of a frame clock that its resume step reads. */
object FrameClock {
    /** One caller waiting for a frame: [onFrame] gets the frame's time, [continuation] its result. */
    class Awaiter<R>(
        @JvmField val onFrame: ((Long) -> R)?,
        @JvmField val continuation: Continuation<R>?,
    )
}
