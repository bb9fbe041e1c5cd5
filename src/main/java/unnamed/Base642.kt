package unnamed

public object Base642 {

    @JvmField
    public val standardAlphabet: ByteArray =
        z60.a.c("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").b

    init {
        // Called only for its side effect. The URL-safe alphabet is built here and the result is
        // discarded.
        z60.a.c("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")
    }

}
