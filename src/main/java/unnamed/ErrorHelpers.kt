package unnamed

/** Compose's shared throws (Errors.throwIllegalState). */
object ErrorHelpers {
    fun throwIllegalState(message: String) = Errors.throwIllegalState(message)
}
