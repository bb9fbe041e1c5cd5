package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** Reads and writes [InfinityCount] as JSON: only "type" is written and nothing is read. */
class InfinityCountParser(components: LazyServiceRegistry) : Serializer<JSONObject, InfinityCount>, Deserializer<JSONObject, InfinityCount> {

    override fun deserialize(context: ParsingContext, data: JSONObject): InfinityCount = InfinityCount()

    override fun serialize(context: ParsingContext, value: InfinityCount): JSONObject {
        return JSONObject().apply {
            JsonPropertyParser.write(context, this, "type", "infinity")
        }
    }
}
