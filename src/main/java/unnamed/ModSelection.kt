package unnamed

/** The mod chosen in the list, also kept under "THIS_MOD_INDEX" in the preferences; -1 until read. */
object ModSelection {
    var index = -1

    /** [index] under the name the mod3 screen gives it. */
    var modIndex: Int
        get() = index
        set(value) {
            index = value
        }
}
