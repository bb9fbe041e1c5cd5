package unnamed

/** Schedules a block to run once the composition's changes have been applied. */
fun interface ChangesScheduler {
    fun scheduleOnApply(block: () -> Unit)
}
