/*
 * Unresolved template for an animation with a duration expression, start, center and end points,
 * and an easing, each held in a Field. Turning it into JSON is left entirely to the shared
 * animationTemplate serializer.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import org.json.JSONObject

class AnimationTemplate(
    @JvmField val duration: Field<Expression<Int>>,
    @JvmField val start: Field<PointTemplate>,
    @JvmField val center: Field<PointTemplate>,
    @JvmField val end: Field<PointTemplate>,
    @JvmField val easing: Field<EasingTemplate>
) : JSONSerializable, JsonTemplate<Animation> {

    override fun writeToJSON(): JSONObject {
        // The serializer is fetched lazily from the shared component on each call and runs with
        // the built-in parsing context.
        val serializer = getBuiltInParserComponent().animationTemplate.value
        return serializer.serializeTemplate(getBuiltInParsingContext(), this)
    }

    companion object {
        init {
            // Constant expressions created when the class is loaded; results are not kept
            Expression.constant(5L)
            Expression.constant(10L)
            Expression.constant(10L)
        }
    }
}
