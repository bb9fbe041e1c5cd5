/*
 * Runs the string helpers under Robolectric, which supplies android.util.Base64 on the JVM. One
 * fixed input string serves all pattern tests. The other tests check gzip detection on Base64 text
 * and the suffix and length helpers.
 */
package com.ironsource.adqualitysdk.sdk.macro

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringUtilsTest {
    private val input = "w=320;h=50;id=ab12;id=cd34"

    @Test
    fun patternMatchingGivesWholeMatchesOrGroups() {
        assertEquals(listOf("320", "50", "12", "34"), StringUtils.findAllMatches(input, "\\d+"))
        // With a capture group the group is returned, so id=(\w+) gives ab12 and cd34, not
        // id=ab12; without a group, \d+ gives the whole matches 320, 50, 12, 34.
        assertEquals(listOf("ab12", "cd34"), StringUtils.findAllMatches(input, "id=(\\w+)"))
        assertEquals("320", StringUtils.findFirstMatch(input, "w=(\\d+)", false))
        assertNull(StringUtils.findFirstMatch(input, "x=(\\d+)", false))

        val regexes = JSONArray(listOf("x=(\\d+)", "h=(\\d+)", "w=(\\d+)"))
        // Patterns are tried in array order: x= matches nothing and h= gives 50, which ends the
        // search before w='s 320; findAllInArray collects the results in pattern order, 50 then
        // 320.
        assertEquals("50", StringUtils.findFirstInArray(input, regexes, false))
        assertEquals(listOf("50", "320"), StringUtils.findAllInArray(input, regexes))
    }

    @Test
    fun base64OfGzipDataIsRecognised() {
        val zipped = ByteArrayOutputStream().also { out ->
            GZIPOutputStream(out).use { it.write("<html>ad</html>".toByteArray()) }
        }.toByteArray()

        assertTrue(StringUtils.isValidGzip(Base64.encodeToString(zipped, Base64.DEFAULT)))
        // Plain text encoded as Base64 must fail, so the check rests on the decoded bytes being
        // gzip, not on the text being valid Base64.
        assertFalse(StringUtils.isValidGzip(Base64.encodeToString("<html>ad</html>".toByteArray(), Base64.DEFAULT)))
        assertFalse(StringUtils.isValidGzip("not base64 at all"))
    }

    @Test
    fun lengthAndSuffixHelpers() {
        assertEquals("creative", StringUtils.removeSuffix("creative.js", ".js"))
        assertTrue(StringUtils.isLengthWithin("abc", 3))
        assertFalse(StringUtils.isLengthWithin("abcd", 3))
        // abc passes at limit 3 but the empty string fails, so the accepted length runs from one
        // up to the limit inclusive.
        assertFalse(StringUtils.isLengthWithin("", 3))
    }
}
