package unnamed

/**
 * Debug metadata of a compiled coroutine state class: c is the owning class, f the source file,
 * l the line of each suspension point, m the method, v the metadata version.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class CoroutineDebugInfo(
    val c: String = "",
    val f: String = "",
    val l: IntArray = [],
    val m: String = "",
    val v: Int = 1,
)
