package unnamed

/** The trace of a frame that failed, named by its description; slots and context are not kept. */
class FrameTrace(
    description: String,
    @Suppress("UNUSED_PARAMETER") slots: SlotEditor,
    @Suppress("UNUSED_PARAMETER") context: ErrorContext,
) : Exception("While running $description")
