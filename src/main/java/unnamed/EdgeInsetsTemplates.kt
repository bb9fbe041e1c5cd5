/*
 * Converts edge insets between JSON and EdgeInsets, either in one step or through
 * EdgeInsetsTemplate. EdgeInsetsJsonParser reads each side as an optional integer expression.
 * EdgeInsetsTemplateParser keeps the raw fields and takes any absent one from a parent template.
 * EdgeInsetsTemplateResolver later merges those fields with data into EdgeInsets. The direct
 * parser and the resolver share the same validators and defaults: missing bottom, left, right and
 * top become 0, a missing unit becomes DP, and missing start and end stay null. Both serializers
 * write all seven keys.
 */
package unnamed

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.ParsingException
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import com.yandex.div.serialization.TemplateResolver
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

object EdgeInsetsTemplates {
    /**
     * Pairs SizeUnit.DP with DpUnitPredicate, which returns true for every SizeUnit value and
     * false for null or any other type.
     */
    @Deprecated("")
    @JvmField
    val unitTypeHelper: TypeHelper<SizeUnit> = TypeHelper.from(SizeUnit.DP, DpUnitPredicate.instance)

    /**
     * Zero constant for a missing bottom. Left, right and top below use their own 0 constants the
     * same way. Each one goes to the reader as its default and again after the elvis, so the side
     * is never null.
     */
    @Deprecated("")
    @JvmField
    val defaultBottom: Expression<Long> = Expression.constant(0L)
    @Deprecated("")
    @JvmField
    val defaultLeft: Expression<Long> = Expression.constant(0L)
    @Deprecated("")
    @JvmField
    val defaultRight: Expression<Long> = Expression.constant(0L)
    @Deprecated("")
    @JvmField
    val defaultTop: Expression<Long> = Expression.constant(0L)
    /**
     * DP is used when unit is absent, in both the direct parser and the resolver; the template
     * parser never applies it.
     */
    @Deprecated("")
    @JvmField
    val defaultUnit: Expression<SizeUnit> = Expression.constant(SizeUnit.DP)

    /**
     * Predicate behind unitTypeHelper; the shared instance is built with arity 1, matching its
     * single argument.
     */
    class DpUnitPredicate(arity: Int) : LambdaBase(arity), OneArgFunction {

        companion object {
            @JvmField
            val instance: DpUnitPredicate = DpUnitPredicate(1)
        }

        override fun invoke(it: Any?): Boolean {
            return it is SizeUnit
        }
    }

    /**
     * Reads and writes [EdgeInsets] as JSON.
     */
    class EdgeInsetsJsonParser : Serializer<JSONObject, EdgeInsets>, Deserializer<JSONObject, EdgeInsets> {

        /**
         * Builds EdgeInsets from one JSON object without a template. Each side is read with
         * TYPE_HELPER_INT, NUMBER_TO_INT and that side's validator. Unit is converted from its
         * string by SizeUnit.FROM_STRING and has no validator.
         */
        override fun deserialize(context: ParsingContext, data: JSONObject): EdgeInsets {
            // Example: {"top": 8} yields bottom 0, left 0, right 0, top 8, unit DP, and start and
            // end null.
            val bottom = JsonExpressionParser.readOptionalExpression(context, data, "bottom", TYPE_HELPER_INT, NUMBER_TO_INT, bottomValidator, defaultBottom) ?: defaultBottom
            // End has no default, so it stays null when absent; start below works the same way.
            val end = JsonExpressionParser.readOptionalExpression(context, data, "end", TYPE_HELPER_INT, NUMBER_TO_INT, endValidator)
            val left = JsonExpressionParser.readOptionalExpression(context, data, "left", TYPE_HELPER_INT, NUMBER_TO_INT, leftValidator, defaultLeft) ?: defaultLeft
            val right = JsonExpressionParser.readOptionalExpression(context, data, "right", TYPE_HELPER_INT, NUMBER_TO_INT, rightValidator, defaultRight) ?: defaultRight
            val start = JsonExpressionParser.readOptionalExpression(context, data, "start", TYPE_HELPER_INT, NUMBER_TO_INT, startValidator)
            val top = JsonExpressionParser.readOptionalExpression(context, data, "top", TYPE_HELPER_INT, NUMBER_TO_INT, topValidator, defaultTop) ?: defaultTop
            val unit = JsonExpressionParser.readOptionalExpression(context, data, "unit", unitTypeHelper, SizeUnit.FROM_STRING, defaultUnit) ?: defaultUnit
            // Arguments follow the constructor order, which is alphabetical by key; the sides are
            // all integer expressions, so a swapped pair would still compile.
            return EdgeInsets(bottom, end, left, right, start, top, unit)
        }

        override fun serialize(context: ParsingContext, value: EdgeInsets): JSONObject {
            return toJson(context, value)
        }

        companion object {
            @JvmStatic
            @Throws(ParsingException::class)
            fun toJson(context: ParsingContext, value: EdgeInsets): JSONObject {
                return JSONObject().apply {
                    JsonExpressionParser.writeExpression(context, this, "bottom", value.bottom)
                    JsonExpressionParser.writeExpression(context, this, "end", value.end)
                    JsonExpressionParser.writeExpression(context, this, "left", value.left)
                    JsonExpressionParser.writeExpression(context, this, "right", value.right)
                    JsonExpressionParser.writeExpression(context, this, "start", value.start)
                    JsonExpressionParser.writeExpression(context, this, "top", value.top)
                    JsonExpressionParser.writeExpression(context, this, "unit", value.unit, SizeUnit.TO_STRING)
                }
            }
        }
    }

    /**
     * Reads and writes [EdgeInsetsTemplate] as JSON.
     */
    class EdgeInsetsTemplateParser : Serializer<JSONObject, EdgeInsetsTemplate>, TemplateDeserializer<JSONObject, EdgeInsetsTemplate> {

        /**
         * Reads a template and applies no defaults. When data lacks a key, the field falls back to
         * the matching field of template, the parent. A null template gives no fallback.
         */
        override fun deserialize(
            context: ParsingContext,
            template: EdgeInsetsTemplate?,
            data: JSONObject,
        ): EdgeInsetsTemplate {
            // The override flag is read from the caller's context before restricting it, because
            // every field read below uses the restricted context but still needs the caller's
            // flag.
            val allowPropertyOverride = context.allowPropertyOverride
            val restrictedContext = context.restrictPropertyOverride()
            // Uses the same field order and validators as EdgeInsetsJsonParser.deserialize, so
            // both paths check each side with the same validator.
            return EdgeInsetsTemplate(
                JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, data, "bottom", TYPE_HELPER_INT, allowPropertyOverride, template?.bottom, NUMBER_TO_INT, bottomValidator),
                JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, data, "end", TYPE_HELPER_INT, allowPropertyOverride, template?.end, NUMBER_TO_INT, endValidator),
                JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, data, "left", TYPE_HELPER_INT, allowPropertyOverride, template?.left, NUMBER_TO_INT, leftValidator),
                JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, data, "right", TYPE_HELPER_INT, allowPropertyOverride, template?.right, NUMBER_TO_INT, rightValidator),
                JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, data, "start", TYPE_HELPER_INT, allowPropertyOverride, template?.start, NUMBER_TO_INT, startValidator),
                JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, data, "top", TYPE_HELPER_INT, allowPropertyOverride, template?.top, NUMBER_TO_INT, topValidator),
                JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, data, "unit", unitTypeHelper, allowPropertyOverride, template?.unit, SizeUnit.FROM_STRING)
            )
        }

        override fun serialize(context: ParsingContext, value: EdgeInsetsTemplate): JSONObject {
            return toJson(context, value)
        }

        companion object {
            @JvmStatic
            @Throws(ParsingException::class)
            fun toJson(context: ParsingContext, value: EdgeInsetsTemplate): JSONObject {
                return JSONObject().apply {
                    JsonFieldParser.writeExpressionField(context, this, "bottom", value.bottom)
                    JsonFieldParser.writeExpressionField(context, this, "end", value.end)
                    JsonFieldParser.writeExpressionField(context, this, "left", value.left)
                    JsonFieldParser.writeExpressionField(context, this, "right", value.right)
                    JsonFieldParser.writeExpressionField(context, this, "start", value.start)
                    JsonFieldParser.writeExpressionField(context, this, "top", value.top)
                    JsonFieldParser.writeExpressionField(context, this, "unit", value.unit, SizeUnit.TO_STRING)
                }
            }
        }
    }

    /**
     * This class is used to resolve [EdgeInsetsTemplate] with given data.
     */
    class EdgeInsetsTemplateResolver : TemplateResolver<JSONObject, EdgeInsetsTemplate, EdgeInsets> {

        /**
         * Second step of template parsing: each field is resolved from template and data under the
         * same key, using the direct parser's validators and converters.
         */
        override fun resolve(
            context: ParsingContext,
            template: EdgeInsetsTemplate,
            data: JSONObject,
        ): EdgeInsets {
            // Bottom, left, right and top fall back to the 0 constants and unit to DP; end and
            // start stay null when neither template nor data supplies them.
            val bottom = JsonFieldResolver.resolveOptionalExpression(context, template.bottom, data, "bottom", TYPE_HELPER_INT, NUMBER_TO_INT, bottomValidator, defaultBottom) ?: defaultBottom
            val end = JsonFieldResolver.resolveOptionalExpression(context, template.end, data, "end", TYPE_HELPER_INT, NUMBER_TO_INT, endValidator)
            val left = JsonFieldResolver.resolveOptionalExpression(context, template.left, data, "left", TYPE_HELPER_INT, NUMBER_TO_INT, leftValidator, defaultLeft) ?: defaultLeft
            val right = JsonFieldResolver.resolveOptionalExpression(context, template.right, data, "right", TYPE_HELPER_INT, NUMBER_TO_INT, rightValidator, defaultRight) ?: defaultRight
            val start = JsonFieldResolver.resolveOptionalExpression(context, template.start, data, "start", TYPE_HELPER_INT, NUMBER_TO_INT, startValidator)
            val top = JsonFieldResolver.resolveOptionalExpression(context, template.top, data, "top", TYPE_HELPER_INT, NUMBER_TO_INT, topValidator, defaultTop) ?: defaultTop
            val unit = JsonFieldResolver.resolveOptionalExpression(context, template.unit, data, "unit", unitTypeHelper, SizeUnit.FROM_STRING, defaultUnit) ?: defaultUnit
            return EdgeInsets(bottom, end, left, right, start, top, unit)
        }
    }

    /**
     * Per-side validators shared by the direct parser, the template parser and the resolver;
     * neither serializer uses them.
     */
    @Deprecated("")
    @JvmField
    val bottomValidator = BottomValueValidator(4)
    @Deprecated("")
    @JvmField
    val endValidator = EndValueValidator(4)
    @Deprecated("")
    @JvmField
    val leftValidator = LeftValueValidator(4)
    @Deprecated("")
    @JvmField
    val rightValidator = RightValueValidator(4)
    @Deprecated("")
    @JvmField
    val startValidator = StartValueValidator(3)
    @Deprecated("")
    @JvmField
    val topValidator = TopValueValidator(2)
}
