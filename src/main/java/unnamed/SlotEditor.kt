package unnamed

/** The slot table writer that a FrameStack hands to each frame it runs. */
interface SlotEditor
