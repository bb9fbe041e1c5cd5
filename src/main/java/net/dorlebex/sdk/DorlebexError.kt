package net.dorlebex.sdk

/** A Dorlebex load or show error: the core's code and message. */
class DorlebexError(val code: Int, val message: String) {
    override fun toString(): String = "DorlebexError($code, $message)"
}
