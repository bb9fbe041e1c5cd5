package unnamed

/** The empty sequence under its shrunk name. */
object x82 {
    @JvmField
    val a: sh5<Nothing> = emptySequence()
}
