/*
 * Holds the template for a slide transition: its base animation, duration, edge, interpolator and
 * start delay, each wrapped in Field. JSON output is delegated to a lazily held parser from
 * builtInParserComponent.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class DivSlideTransitionTemplate(
    @JvmField val animationBase: Field<AnimationBase>,
    @JvmField val duration: Field<Expression<Long>>,
    @JvmField val edge: Field<Expression<SlideTransition.Edge>>,
    @JvmField val interpolator: Field<Expression<AnimationInterpolator>>,
    @JvmField val startDelay: Field<Expression<Long>>,
): JSONSerializable, JsonTemplate<SlideTransition> {

    /**
     * Serialization always uses the shared builtInParsingContext.
     */
    override fun writeToJSON(): JSONObject = builtInParserComponent.c7.value.serialize(builtInParsingContext, this)

    companion object {
        // Default values.
        init {
            // These constants run once, at companion initialization.
            Expression.constant(0xc8L)
            Expression.constant(SlideTransition.Edge.BOTTOM)
            Expression.constant(AnimationInterpolator.EASE_IN_OUT)
            Expression.constant(0L)
        }
    }
}
