/*
 * Holds the seven template fields of edge insets, six Long expressions and one SizeUnit
 * expression, and serializes itself through the shared template parser.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** Template form of [EdgeInsets]: each field may be a value, a reference or absent. */
class EdgeInsetsTemplate(
    @JvmField val bottom: Field<Expression<Long>>,
    @JvmField val end: Field<Expression<Long>>,
    @JvmField val left: Field<Expression<Long>>,
    @JvmField val right: Field<Expression<Long>>,
    @JvmField val start: Field<Expression<Long>>,
    @JvmField val top: Field<Expression<Long>>,
    @JvmField val unit: Field<Expression<SizeUnit>>
) : JSONSerializable, JsonTemplate<EdgeInsets> {

    /**
     * writeToJSON takes no context, so builtInParsingContext is passed. EdgeInsetsTemplateParser
     * writes every key, and this class holds no JSON logic of its own.
     */
    override fun writeToJSON(): JSONObject =
        EdgeInsetsTemplates.EdgeInsetsTemplateParser.toJson(builtInParsingContext, this)
}
