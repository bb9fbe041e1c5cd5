package unnamed

import okio.ByteString.Companion.encodeUtf8

/** okio's ByteString under its shrunk name: b is its bytes, a.c(s) encodes s as UTF-8. */
class z60(@JvmField val b: ByteArray) {
    companion object a {
        fun c(s: String): z60 = z60(s.encodeUtf8().toByteArray())
    }
}
