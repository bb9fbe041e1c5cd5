/*
 * Holds the template form of a DivEntity, with one Field per property, so that a template can be
 * written back out as JSON. The outer class hands its serialization to a parser taken lazily from
 * builtInParserComponent. The nested GradientTemplate writes its two expression fields itself into
 * a fresh JSONObject. Both companion objects build constant expressions once, when the class is
 * first loaded.
 */
package unnamed

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.writeExpressionField
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

/**
 * Each property is wrapped in Field. Properties that can be computed at runtime are also typed as
 * Expression, such as alpha, duration, enabled and visibility, while nested structures keep their
 * own types.
 */
class DivEntityTemplate(
    @JvmField val accessibility: Field<Accessibility>,
    @JvmField val action: Field<Action>,
    @JvmField val animationIn: Field<AnimationIn>,
    @JvmField val backgroundList: Field<List<Action>>,
    @JvmField val contentAlignment: Field<Expression<ContentAlignment>>,
    @JvmField val direction: Field<Expression<Direction>>,
    @JvmField val alpha: Field<Expression<Double>>,
    @JvmField val extensions: Field<List<Extension>>,
    @JvmField val functions: Field<List<CustomFunction>>,
    @JvmField val height: Field<Height>,
    @JvmField val enabled: Field<Expression<Boolean>>,
    @JvmField val duration: Field<Expression<Long>>,
    @JvmField val border: Field<GradientTemplate>,
    @JvmField val items: Field<List<Item>>,
    @JvmField val longtapActions: Field<List<Action>>,
    @JvmField val tabs: Field<List<Tab>>,
    @JvmField val pager: Field<Pager>,
    @JvmField val states: Field<List<State>>,
    @JvmField val transform: Field<Transform>,
    @JvmField val tooltips: Field<List<Action>>,
    @JvmField val disappearActions: Field<List<Action>>,
    @JvmField val reference: Field<String>,
    @JvmField val separator: Field<Separator>,
    @JvmField val visibilityActions: Field<List<Action>>,
    @JvmField val paddingStart: Field<Padding>,
    @JvmField val paddingEnd: Field<Padding>,
    @JvmField val finishActions: Field<List<Action>>,
    @JvmField val pauseActions: Field<List<Action>>,
    @JvmField val label: Field<Expression<String>>,
    @JvmField val startDelay: Field<Expression<Long>>,
    @JvmField val resumeActions: Field<List<Action>>,
    @JvmField val selectors: Field<List<Selector>>,
    @JvmField val scrollMode: Field<ScrollMode>,
    @JvmField val separatorStyle: Field<SeparatorStyle>,
    @JvmField val startMargin: Field<Margin>,
    @JvmField val endMargin: Field<Margin>,
    @JvmField val gestures: Field<List<Gesture>>,
    @JvmField val variables: Field<List<Variable>>,
    @JvmField val triggers: Field<List<Trigger>>,
    @JvmField val visibility: Field<Expression<Visibility>>,
    @JvmField val focus: Field<Focus>,
    @JvmField val focusTriggers: Field<List<Focus>>,
    @JvmField val pivot: Field<Transform>,
): JSONSerializable, JsonTemplate<DivEntity> {

    // Serialization always uses the shared builtInParsingContext, so the output depends only on
    // this instance's fields and that context.
    override fun writeToJSON(): JSONObject = builtInParserComponent.H6.value.serialize(builtInParsingContext, this)

    // Template for the gradient border: color is an Int expression and orientation is an enum
    // expression of DivEntity.Gradient.
    class GradientTemplate(
        @JvmField val color: Field<Expression<Int>>,
        @JvmField val orientation: Field<Expression<DivEntity.Gradient.Orientation>>,
    ): JSONSerializable, JsonTemplate<DivEntity.Gradient> {

        override fun writeToJSON(): JSONObject {
            // Resolves the lazily created parser; the fields are written inline below.
            builtInParserComponent.K6.value
            // Both writes below share one context and one JSONObject, so the two keys end up in
            // the same object that is returned.
            val context = builtInParsingContext
            val json = JSONObject()
            // The color is held as an Int and passed through COLOR_INT_TO_STRING when written, so
            // the JSON gets its string form and not the raw integer.
            writeExpressionField(context, json, "color", color, COLOR_INT_TO_STRING)
            // The orientation goes through the enum's TO_STRING converter, so it is written as a
            // string rather than as an enum object.
            writeExpressionField(context, json, "orientation", orientation, DivEntity.Gradient.Orientation.TO_STRING)
            return json
        }

        // This init block runs once, when GradientTemplate's companion object is first
        // initialized.
        companion object {
            // Default values.
            init {
                Expression.constant(0x14000000)
                Expression.constant(DivEntity.Gradient.Orientation.HORIZONTAL)
            }
        }
    }

    companion object {
        // Default values.
        init {
            Animation.DEFAULT
            Expression.constant(0x64L)
            Expression.constant(0.6)
            Expression.constant(Animation.Name.FADE)
            // The single local value 1.0 backs two separate constant expressions.
            val one = 1.0
            Expression.constant(one)
            Expression.constant(one)
            Expression.constant(true)
            Size.WithOptions(SizeOptions(null, null, null))
            Expression.constant(Visibility.VISIBLE)
            Size.WithParams(SizeParams(null, null, null))
        }
    }
}
