package unnamed

// Gives read access to a held string, as StringValue does.
interface StringValueHolder {
    fun getValue(): String
}
