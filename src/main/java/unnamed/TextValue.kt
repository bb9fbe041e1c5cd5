package unnamed

/** A text with its flags, as SupplierTask builds it from a ViewModelHolder's value. */
data class TextValue(@JvmField val text: String, @JvmField val flags: Int)
