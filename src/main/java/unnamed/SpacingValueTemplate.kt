package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// Template of a SpacingValue, resolved by SpacingValueTemplateResolver.
class SpacingValueTemplate(@JvmField val value: Field<Expression<Long>>) :
    JSONSerializable, JsonTemplate<SpacingValue> {

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.spacingTemplateParser.value.serialize(builtInParsingContext, this)
}
