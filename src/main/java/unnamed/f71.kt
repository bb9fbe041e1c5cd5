package unnamed

/** The experimental-stdlib-API marker under its shrunk name: using a marked class needs an opt-in. */
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
annotation class f71
