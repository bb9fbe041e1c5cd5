package unnamed

object ErrorTraces {
    /** Adds [trace] to [error] as a suppressed exception, so it shows with the error. */
    fun attach(error: Throwable, trace: Throwable) {
        error.addSuppressed(trace)
    }
}
