package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// An animation as AnimationTemplateResolver resolves it from an AnimationTemplate: its duration.
// (The template's points and easing carry no property, so they resolve to nothing.)
class Animation(@JvmField val duration: Expression<Int>) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        val result = Animation::class.hashCode() + duration.hashCode()
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(builtInParsingContext, json, "duration", duration)
        return json
    }

    // Name of an animation, written as its JSON string.
    enum class Name(@JvmField val value: String) {
        FADE("fade");

        companion object {
            @JvmField
            val TO_STRING: (Name) -> String = { it.value }

            @JvmField
            val FROM_STRING: (String) -> Name? = { string -> entries.firstOrNull { it.value == string } }
        }
    }

    // Kind of an animation, written as its JSON string.
    enum class Kind(@JvmField val value: String) {
        FADE("fade");

        companion object {
            @JvmField
            val TO_STRING: (Kind) -> String = { it.value }

            @JvmField
            val FROM_STRING: (String) -> Kind? = { string -> entries.firstOrNull { it.value == string } }
        }
    }

    companion object {
        // The default name and kind of an animation.
        @JvmField
        val DEFAULT: Expression<Name> = Expression.constant(Name.FADE)

        @JvmField
        val PRESET: Expression<Kind> = Expression.constant(Kind.FADE)
    }
}
