/*
 * Converts a Count, which is either infinity or a fixed count, to and from JSON keyed by its
 * "type" field. Built-in types are handled directly. Other names are looked up as registered count
 * templates and resolved against the data.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.ParsingException
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

class SizeSerializer(@JvmField val parsers: ParserComponent) : Serializer<JSONObject, Count>, Deserializer<JSONObject, Count> {
    override fun serialize(context: ParsingContext, value: Count): JSONObject {
        return writeSize(context, value)
    }

    @Throws(ParsingException::class)
    fun writeSize(context: ParsingContext, value: Count): JSONObject {

        when (value) {
            is Count.Infinity -> {
                // Initializes the shared entity parser
                parsers.infinityCountEntityParser.value
                // Infinity carries no data. It serializes to an object with only "type" set to
                // "infinity", and deserializes to a fresh InfinityCount without reading any other
                // keys.
                return JSONObject().apply {
                    JsonPropertyParser.write(context, this, "type", "infinity")
                }
            }
            is Count.Fixed -> {
                // Initializes the shared entity parser
                parsers.fixedCountEntityParser.value
                // Fixed counts hand all keys to the fixed count entity parser, in both directions.
                return FixedCountJsonParser.EntityParser.serialize(context, value.value)
            }
        }

        throw NoWhenBranchMatchedException()
    }
    override fun deserialize(context: ParsingContext, data: JSONObject): Count {
        val type = JsonPropertyParser.readString(context, data, "type")

        return when (type) {
            "infinity" -> {
                parsers.infinityCountEntityParser.value
                Count.Infinity(InfinityCount())
            }
            "fixed" -> {
                parsers.fixedCountEntityParser.value
                Count.Fixed(
                    FixedCountJsonParser.EntityParser.deserialize(
                        context,
                        data
                    )
                )
            }
            else -> {
                // A template found under the type name that is not a CountTemplate raises a type
                // mismatch. A CountTemplate is resolved against the same data to build the Count.
                val template = context.templates.getOrThrow(type, data) as? CountTemplate
                    ?: throw typeMismatch(data, "type", type)
                parsers.countTemplateResolver.value.resolve(
                    context,
                    template,
                    data
                )
            }
        }
    }
}
