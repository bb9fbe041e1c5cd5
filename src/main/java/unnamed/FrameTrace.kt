package unnamed

/** The trace of a frame that failed: its description, with the slots and context it ran in. */
class FrameTrace(
    @JvmField val description: String,
    @JvmField val slots: SlotEditor,
    @JvmField val context: ErrorContext,
) : Exception("While running $description")
