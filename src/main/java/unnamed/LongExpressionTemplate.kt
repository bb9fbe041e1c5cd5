/*
 * Template holding a duration expression field, serialized to JSON through the built-in parsing
 * context.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class LongExpressionTemplate(
    @JvmField
    val duration: Field<Expression<Long>>
) : JSONSerializable, JsonTemplate<LongExpressionEntity> {

    /**
     * Serialization is done by LongExpressionParsers.TemplateParser, using the shared built-in
     * context.
     */
    override fun writeToJSON(): JSONObject {
        val serializer = builtInParserComponent.longExpressionTemplateParser.value
        val context = builtInParsingContext
        return LongExpressionParsers.TemplateParser.serialize(context, this)
    }
}
