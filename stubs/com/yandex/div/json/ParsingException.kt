// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.json

import org.json.JSONObject

class ParsingException(
    @JvmField val reason: ParsingExceptionReason,
    message: String,
    cause: Throwable? = null,
) : RuntimeException(message, cause)

/** The value under key has a type the reader does not accept. */
fun typeMismatch(json: JSONObject, key: String, value: Any?): ParsingException =
    ParsingException(ParsingExceptionReason.TYPE_MISMATCH, "Value '$value' for key '$key' has wrong type in ${summary(json)}")

/** Same as [typeMismatch], called on the JSON object. */
@JvmName("typeMismatchOf")
fun JSONObject.typeMismatch(key: String, value: Any?): ParsingException = typeMismatch(this, key, value)

internal fun missingValue(json: JSONObject, key: String): ParsingException =
    ParsingException(ParsingExceptionReason.MISSING_VALUE, "Value for key '$key' is missing in ${summary(json)}")

internal fun invalidValue(json: JSONObject, key: String, value: Any?): ParsingException =
    ParsingException(ParsingExceptionReason.INVALID_VALUE, "Value '$value' for key '$key' is not valid in ${summary(json)}")

private fun summary(json: JSONObject): String {
    val text = json.toString()
    return if (text.length > 100) text.substring(0, 97) + "..." else text
}
