package unnamed

/** A counter a trie merge adds to: the keys it found already present. */
class SizeDelta {
    @JvmField var count = 0
}
