/*
 * Gathers static helpers of three kinds: JSON token classification and description, IPv6 parsing
 * with host canonicalisation, and theme colour lookups with luminance and alpha blending maths.
 * decodeIpv6 does the parsing behind toCanonicalHost, which turns a bracketed or bare IPv6 literal
 * into its shortest text form and lowercases other hosts after IDN conversion. The colour helpers
 * resolve a theme attribute either to a colour resource or to an inline colour value. isColorLight
 * borrows a per-thread array from ColorMath for its XYZ step, and no helper keeps state of its
 * own.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.View
import java.net.IDN
import java.net.InetAddress
import java.util.Locale
import okhttp3.internal.parseHexDigit
import androidx.core.content.ContextCompat as ContextColors
import com.google.android.material.resources.MaterialAttributes as ThemeAttrs
import okio.Buffer as TextBuffer

object NetColorUtils {
    @JvmStatic
    fun charToTokenClass(c: Char): Byte {
        // Characters below '~' index the token table by their code; every other character maps to
        // class 0.
        if (c < '~') {
            return JsonCharTable.tokenClasses[c.code]
        }
        return 0
    }

    @JvmStatic
    fun decodeIpv6(input: String, pos: Int, limit: Int): InetAddress? {
        val address = ByteArray(16)
        // b is the next byte to fill, compress is the byte position just after a "::", and
        // groupOffset is where the current hex group starts in input.
        var b = 0
        var compress = -1
        var groupOffset = -1
        var i = pos
        while (i < limit) {
            // All 16 bytes are already filled while input remains, so more than eight groups are
            // rejected.
            if (b == 16) {
                return null
            }
            // A second "::" is rejected; the first reserves two zero bytes and records compress so
            // the groups after it can be moved to the end later.
            if (i + 2 <= limit && input.startsWith("::", i)) {
                if (compress != -1) {
                    return null
                }
                b += 2
                compress = b
                // A "::" at the very end leaves no group to read, so parsing stops.
                if (i + 2 == limit) {
                    break
                }
                groupOffset = i + 2
            } else {
                // After the first group, every group must follow a ':'; a '.' instead means the
                // group just read was really the first IPv4 octet.
                if (b != 0) {
                    if (!input.startsWith(":", i)) {
                        if (input.startsWith(".", i)) {
                            // Dotted IPv4 tail written into the last four bytes.
                            val addressOffset = b - 2
                            var v4Index = addressOffset
                            var p = groupOffset
                            while (p < limit) {
                                if (v4Index == 16) {
                                    return null
                                }
                                if (v4Index != addressOffset) {
                                    if (input[p] != '.') {
                                        return null
                                    }
                                    p++
                                }
                                var value = 0
                                var end = p
                                while (end < limit) {
                                    val c = input[end]
                                    if (c < '0' || c > '9') {
                                        break
                                    }
                                    // A leading zero followed by more digits, such as "01", is
                                    // rejected.
                                    if (value == 0 && p != end) {
                                        return null
                                    }
                                    value = value * 10 + c.code - '0'.code
                                    if (value > 255) {
                                        return null
                                    }
                                    end++
                                }
                                if (end - p == 0) {
                                    return null
                                }
                                address[v4Index] = value.toByte()
                                v4Index++
                                p = end
                            }
                            // Exactly four octets must be written: v4Index == b + 2 means four
                            // bytes past b - 2, e.g. b = 14 gives bytes 12 to 15.
                            if (v4Index == b + 2) {
                                b += 2
                                break
                            }
                        }
                        return null
                    }
                    // Skips the ':' separating this group from the previous one.
                    i++
                }
                groupOffset = i
            }
            var value = 0
            i = groupOffset
            while (i < limit) {
                val hexDigit = input[i].parseHexDigit()
                if (hexDigit == -1) {
                    break
                }
                value = (value shl 4) + hexDigit
                i++
            }
            val groupLength = i - groupOffset
            // Groups of zero or more than four hex digits are rejected, so value holds at most 16
            // bits and is stored high byte first.
            if (groupLength == 0 || groupLength > 4) {
                return null
            }
            address[b] = (value ushr 8 and 0xff).toByte()
            address[b + 1] = (value and 0xff).toByte()
            b += 2
        }
        // Example "::1": "::" gives b = 2 and compress = 2, group "1" fills bytes 2 and 3, so b =
        // 4 and count = 2; those two bytes move to 14 and 15 and bytes 2 to 13 become zero.
        if (b != 16) {
            if (compress == -1) {
                return null
            }
            val count = b - compress
            System.arraycopy(address, compress, address, 16 - count, count)
            address.fill(0, compress, 16 - b + compress)
        }
        return InetAddress.getByAddress(address)
    }

    @JvmStatic
    fun resolveOrThrow(attr: Int, view: View): Int {
        val context = view.context
        // The view's class name goes into the error when the attribute is missing; a non-zero
        // resourceId means the attribute points to a colour resource, otherwise data holds the
        // colour itself.
        val typedValue = ThemeAttrs.resolveTypedValueOrThrow(view.context, attr, view.javaClass.canonicalName)
        val resourceId = typedValue.resourceId
        return if (resourceId != 0) ContextColors.getColor(context, resourceId) else typedValue.data
    }

    @JvmStatic
    fun getColor(context: Context, attr: Int, defaultValue: Int): Int {
        // Same resolution as resolveOrThrow, but a missing attribute yields defaultValue instead
        // of an exception.
        val typedValue = ThemeAttrs.resolve(context, attr)
        var color: Int? = null
        if (typedValue != null) {
            val resourceId = typedValue.resourceId
            color = if (resourceId != 0) ContextColors.getColor(context, resourceId) else typedValue.data
        }
        return if (color != null) color else defaultValue
    }

    @JvmStatic
    fun isColorLight(color: Int): Boolean {
        // Colour 0 counts as not light without any maths.
        if (color != 0) {
            // The per-thread array is created on each thread's first call and reused afterwards.
            val threadLocal = ColorMath.tempArray
            var xyz: DoubleArray? = threadLocal.get()
            if (xyz == null) {
                xyz = DoubleArray(3)
                threadLocal.set(xyz)
            }
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            if (xyz.size != 3) {
                Checks.fail("outXyz must have a length of 3.")
                return false
            }
            // Each channel is linearised with the sRGB curve, e.g. 128 gives 0.502, above 0.04045,
            // so ((0.502 + 0.055) / 1.055)^2.4 is about 0.216.
            var sr = red / 255.0
            if (sr < 0.04045) {
                sr /= 12.92
            } else {
                sr = Math.pow((sr + 0.055) / 1.055, 2.4)
            }
            var sg = green / 255.0
            if (sg < 0.04045) {
                sg /= 12.92
            } else {
                sg = Math.pow((sg + 0.055) / 1.055, 2.4)
            }
            var sb = blue / 255.0
            if (sb < 0.04045) {
                sb /= 12.92
            } else {
                sb = Math.pow((sb + 0.055) / 1.055, 2.4)
            }
            // These rows form the linear sRGB to XYZ matrix; only Y, the relative luminance,
            // decides the result.
            xyz[0] = (0.1805 * sb + (0.3576 * sg + 0.4124 * sr)) * 100.0
            xyz[1] = (0.0722 * sb + (0.7152 * sg + 0.2126 * sr)) * 100.0
            xyz[2] = (sb * 0.9505 + (sg * 0.1192 + sr * 0.0193)) * 100.0
            // Light means Y above 50: grey 128 gives Y of about 21.6 and counts as dark, while
            // white gives Y = 100.
            if (xyz[1] / 100.0 > 0.5) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun alphaSafe(alpha: Float, base: Int, overlay: Int): Int {
        // The overlay's own alpha is scaled first, e.g. 255 times 0.5 rounds to 128, and the
        // result is then composited over base.
        return ColorMath.compositeColors(
            ColorMath.setAlphaComponent(overlay, Math.round(Color.alpha(overlay) * alpha)),
            base
        )
    }

    @JvmStatic
    fun toCanonicalHost(host: String): String? {
        var i = 0
        var longestRunOffset = -1
        // Any colon sends the host to IPv6 parsing; brackets are left out of the parsed range only
        // when both are present.
        if (host.contains(":")) {
            val address = if (host.startsWith("[") && host.endsWith("]")) {
                decodeIpv6(host, 1, host.length - 1)
            } else {
                decodeIpv6(host, 0, host.length)
            }
            if (address != null) {
                val bytes = address.address
                if (bytes.size == 16) {
                    // The longest run of zero groups (at least two) is written as "::".
                    var longestRunLength = 0
                    var start = 0
                    while (start < bytes.size) {
                        var end = start
                        while (end < 16 && bytes[end].toInt() == 0 && bytes[end + 1].toInt() == 0) {
                            end += 2
                        }
                        val runLength = end - start
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = start
                            longestRunLength = runLength
                        }
                        // Adding 2 also skips the group that ended the run, which is non-zero or
                        // lies past the end.
                        start = end + 2
                    }
                    // Example: 2001:db8:0:0:0:0:0:1 has its zero run at byte 4 with length 10, so
                    // the output is "2001:db8::1", with lowercase hex and no leading zeros.
                    val buffer = TextBuffer()
                    while (i < bytes.size) {
                        if (i == longestRunOffset) {
                            buffer.writeByte(58)
                            i += longestRunLength
                            // A run reaching byte 16 needs a second colon, giving output like
                            // "1::".
                            if (i == 16) {
                                buffer.writeByte(58)
                            }
                            continue
                        }
                        if (i > 0) {
                            buffer.writeByte(58)
                        }
                        val group = (bytes[i].toInt() and 0xff) shl 8 or (bytes[i + 1].toInt() and 0xff)
                        buffer.writeHexadecimalUnsignedLong(group.toLong())
                        i += 2
                    }
                    return buffer.readUtf8()
                }
                if (bytes.size == 4) {
                    return address.hostAddress
                }
                Failures.assertionFailed("Invalid IPv6 address: '$host'")
                return null
            }
        } else {
            try {
                // IDN.toASCII converts Unicode labels to their ASCII form and throws
                // IllegalArgumentException on invalid input, which ends in null.
                val lowerCase = IDN.toASCII(host).lowercase(Locale.US)
                if (lowerCase.length != 0) {
                    for (c in lowerCase) {
                        // Control characters, non-ASCII characters and any of the listed delimiter
                        // characters make the host invalid; an empty result also yields null.
                        if (c.code <= 31 || c.code >= 127 || " #%/:?@[\\]".indexOf(c) != -1) {
                            return null
                        }
                    }
                    return lowerCase
                }
            } catch (e: IllegalArgumentException) {
            }
        }
        return null
    }

    @JvmStatic
    fun tokenDescription(token: Byte): String {
        // Codes 0 and 3, and any code not listed, fall through to "valid token".
        return when (token.toInt()) {
            1 -> "quotation mark '\"'"
            2 -> "string escape sequence '\\'"
            4 -> "comma ','"
            5 -> "colon ':'"
            6 -> "start of the object '{'"
            7 -> "end of the object '}'"
            8 -> "start of the array '['"
            9 -> "end of the array ']'"
            10 -> "end of the input"
            127 -> "invalid token"
            else -> "valid token"
        }
    }
}
