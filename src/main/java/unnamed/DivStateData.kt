/*
 * Immutable state data with an order-independent cached hash and JSON output through built-in
 * parsers. Each STATE_ITEM pairs a state id with its content and writes those two fields directly.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DivStateData(
    val actions: List<DivActionItem>?,
    val logId: String,
    val states: List<DivStateData.STATE_ITEM>,
    val transitions: List<DivTransitionItem>?,
    val overflow: Expression<OverflowMode>,
    val functions: List<DivFunctionItem>?,
    val triggers: List<DivTriggerItem>?,
    val errors: List<Exception>?
) : JSONSerializable, Hashable {
    /**
     * Null until the first hash() call, then holds its result.
     */
    var cachedHash: Int? = null

    companion object {
        init {
            Expression.constant(OverflowMode.NONE)
        }
    }

    /**
     * The first result is stored and returned on every later call, so it reflects the field
     * contents at that first call.
     */
    override fun hash(): Int {
        val cache: Int? = this.cachedHash
        if (cache != null) {
            return cache
        }
        // Parts are summed, so element order does not matter. For example, action hashes 3 and 5
        // add 8 in either order. A null list adds 0, the same as an empty one. errors is never
        // included in the hash.
        var result: Int = DivStateData::class.hashCode()

        var actionsHash = 0
        val actions = this.actions
        if (actions != null) {
            for (action in actions) {
                actionsHash += action.hash()
            }
        }
        result += actionsHash
        result += logId.hashCode()

        var statesHash = 0
        for (state in states) {
            statesHash += state.hash()
        }
        result += statesHash

        var transitionsHash = 0
        val transitions = this.transitions
        if (transitions != null) {
            for (transition in transitions) {
                transitionsHash += transition.hash()
            }
        }
        result += transitionsHash
        // overflow adds its plain hashCode(), not a hash() result.
        result += overflow.hashCode()

        var functionsHash = 0
        val functions = this.functions
        if (functions != null) {
            for (function in functions) {
                functionsHash += function.hash()
            }
        }
        result += functionsHash

        var triggersHash = 0
        val triggers = this.triggers
        if (triggers != null) {
            for (trigger in triggers) {
                triggersHash += trigger.hash()
            }
        }
        result += triggersHash

        this.cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        val serializer = builtInParserComponent.stateDataParser.value
        val context = builtInParsingContext
        return serializer.serialize(context, this)
    }

    /**
     * One state entry: a numeric id plus the content shown for that state.
     */
    class STATE_ITEM(val stateId: Long, val div: DivContent) : JSONSerializable, Hashable {
        var cachedHash: Int? = null

        override fun hash(): Int {
            val cached = this.cachedHash
            if (cached != null) {
                return cached
            }
            // Sum of the class hash, the content's hash() and the id's hashCode. It is cached the
            // same way as the outer class.
            val classHash: Int = STATE_ITEM::class.hashCode()
            val withDiv: Int = div.hash() + classHash
            val result: Int = stateId.hashCode() + withDiv
            this.cachedHash = result
            return result
        }

        /**
         * Writes the content under "div" using the component's divContentParser, and then the id
         * under "state_id".
         */
        override fun writeToJSON(): JSONObject {
            val serializer = builtInParserComponent.stateItemParser.value
            val context = builtInParsingContext
            val json = JSONObject()
            val divParser = serializer.component.divContentParser
            JsonPropertyParser.write(context, json, "div", div, divParser)
            JsonPropertyParser.write(context, json, "state_id", stateId)
            return json
        }
    }
}
