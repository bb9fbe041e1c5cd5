package unnamed

/** What a FrameStack hands to each frame it runs to hear of remembered values. */
interface RememberTracker
