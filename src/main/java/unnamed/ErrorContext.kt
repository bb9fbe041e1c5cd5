package unnamed

/** Where a FrameStack's frames run, for the trace an error is given. */
interface ErrorContext
