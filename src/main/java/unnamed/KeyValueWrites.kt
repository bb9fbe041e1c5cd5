package unnamed

/** Writes an owner's value to a KeyValueWriter, under the key that holds it. */
object KeyValueWrites {
    @JvmField
    val OwnerValue = ValueKey<Any?>("OwnerValue")

    fun write(writer: KeyValueWriter, value: Any?) {
        writer.put(OwnerValue, value)
    }
}
