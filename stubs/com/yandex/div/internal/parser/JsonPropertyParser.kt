// Stand-in for DivKit's parsing API (DivKit is not served by any registry), written from its callers in unnamed/.
package com.yandex.div.internal.parser

import com.yandex.div.json.ParsingException
import com.yandex.div.json.missingValue
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** Reads and writes plain (non-expression) properties. */
object JsonPropertyParser {

    /** A required string. */
    @JvmStatic
    @Throws(ParsingException::class)
    fun readString(context: ParsingContext, data: JSONObject, key: String): String {
        val raw = data.optValue(key) ?: throw missingValue(data, key)
        return raw as? String ?: throw typeMismatch(data, key, raw)
    }

    /** An optional JSON object read by [parser]; null when the key is absent. */
    @JvmStatic
    @Throws(ParsingException::class)
    fun <V> readOptional(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        parser: Lazy<Deserializer<JSONObject, V>>,
    ): V? {
        val raw = data.optJsonObject(key) ?: return null
        return parser.value.deserialize(context, raw)
    }

    /** Puts a plain value; null puts nothing. */
    @JvmStatic
    @Throws(ParsingException::class)
    fun write(context: ParsingContext, data: JSONObject, key: String, value: Any?) {
        if (value != null) data.put(key, value)
    }

    /** Puts [serializer]'s JSON for value; null puts nothing. */
    @JvmStatic
    @Throws(ParsingException::class)
    fun <V> write(
        context: ParsingContext,
        data: JSONObject,
        key: String,
        value: V?,
        serializer: Lazy<Serializer<JSONObject, V>>,
    ) {
        if (value != null) data.put(key, serializer.value.serialize(context, value))
    }
}
