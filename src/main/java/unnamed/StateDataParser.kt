/*
 * Builds the JSON object for a DivStateData, putting one key per written property. List properties
 * go through writeList, which has each item serialize itself. log_id is written as a plain
 * property and overflow as an enum expression.
 */
package unnamed

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.ParsingContext
import org.json.JSONArray
import org.json.JSONObject

/** Writes [DivStateData] as JSON. errors are not written. */
class StateDataParser(components: LazyServiceRegistry) {

    fun serialize(context: ParsingContext, value: DivStateData): JSONObject {
        return JSONObject().apply {
            writeList(this, "actions", value.actions)
            JsonPropertyParser.write(context, this, "log_id", value.logId)
            writeList(this, "states", value.states)
            writeList(this, "transitions", value.transitions)
            // overflow needs OverflowMode.TO_STRING to write each enum value as its JSON string.
            JsonExpressionParser.writeExpression(context, this, "overflow", value.overflow, OverflowMode.TO_STRING)
            writeList(this, "functions", value.functions)
            writeList(this, "triggers", value.triggers)
        }
    }

    /** A null list is left out; each item writes its own JSON. */
    private fun writeList(json: JSONObject, key: String, items: List<JSONSerializable>?) {
        // An empty list is not skipped; it still writes an empty array.
        if (items == null) return
        json.put(key, JSONArray(items.map { it.writeToJSON() }))
    }
}
