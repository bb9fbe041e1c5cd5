/*
 * JSON templates for an array value and its items. Every property is wrapped in a Field, and
 * serialization goes through lazily held parsers from the built-in parser component.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONArray
import org.json.JSONObject

class ArrayValueTemplate(
    @JvmField
    val array: Field<Expression<JSONArray>>,

    @JvmField
    val name: Field<String>,

    @JvmField
    val items: Field<List<ItemTemplate>>
) : JSONSerializable, JsonTemplate<ArrayValueEntity> {

    /**
     * The parser is fetched from the component on each call and run with the shared built-in
     * parsing context.
     */
    override fun writeToJSON(): JSONObject {
        val serializer = builtInParserComponent.arrayValueTemplateParser.value
        val context = builtInParsingContext
        return serializer.serialize(context, this)
    }

    /**
     * Template for one array item: an action, an action id expression and a shadow flag
     * expression. It serializes through its own item parser, separate from the outer template's
     * parser.
     */
    class ItemTemplate(
        @JvmField
        val action: Field<ItemAction>,
        @JvmField
        val actionId: Field<Expression<String>>,
        @JvmField
        val hasShadow: Field<Expression<Boolean>>
    ) : JSONSerializable, JsonTemplate<ArrayValueEntity.Item> {

        companion object {
            init {
                Expression.constant(true)
            }
        }

        override fun writeToJSON(): JSONObject {
            val serializer = builtInParserComponent.arrayItemTemplateParser.value
            val context = builtInParsingContext
            return serializer.serialize(context, this)
        }
    }
}
