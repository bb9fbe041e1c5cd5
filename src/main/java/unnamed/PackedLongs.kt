package unnamed

/** Equality of two packed values (Color.equals on the packed colour). */
object PackedLongs {
    fun areEqual(first: Long, second: Long): Boolean = first == second
}
