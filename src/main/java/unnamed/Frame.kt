package unnamed

/**
 * One operation that a FrameStack holds: it takes [intCount] int and [objectCount] object
 * arguments, which it reads through the cursor when it runs.
 */
abstract class Frame(@JvmField val intCount: Int = 0, @JvmField val objectCount: Int = 0) {
    abstract fun run(
        cursor: FrameStack.FrameCursor,
        applier: NodeApplier<*>,
        slots: SlotEditor,
        rememberTracker: RememberTracker,
        errorContext: ErrorContext?,
    )

    /** The frame's text in an error's trace: its class name. */
    open fun describe(cursor: FrameStack.FrameCursor): String = javaClass.simpleName
}
