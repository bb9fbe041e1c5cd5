/*
 * Exposes the standard Base64 alphabet as UTF-8 bytes, so a value 0 to 63 indexes its character,
 * e.g. 62 gives '+'.
 */
package unnamed

import okio.ByteString.Companion.encodeUtf8

public object Base642 {

    @JvmField
    public val standardAlphabet: ByteArray =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeUtf8().toByteArray()

    init {
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8()
    }

}
