package unnamed

// The equality test and the precondition throw that TextComposables.Text calls by shrunk names.

/** Kotlin's Intrinsics: c is areEqual. */
object n63 {
    fun c(first: Any?, second: Any?): Boolean = kotlin.jvm.internal.Intrinsics.areEqual(first, second)
}

/** Compose's precondition helpers: a throws an IllegalArgumentException with the message. */
object s33 {
    fun a(message: String) = ComposeInternals.throwIllegalArgumentException(message)
}
