package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// Template of a condition: one boolean expression, resolved by ConditionResolver into a ConditionValue.
class ConditionData(@JvmField val condition: Field<Expression<Boolean>>) :
    JSONSerializable, JsonTemplate<ConditionValue> {

    override fun writeToJSON(): JSONObject {
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(builtInParsingContext, json, "condition", condition)
        return json
    }
}
