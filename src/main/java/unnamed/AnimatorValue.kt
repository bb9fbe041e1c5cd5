package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// An animator of a color ("type": "color_animator") or of a number ("type": "number_animator"),
// read and written by AnimatorSerializer.
sealed class AnimatorValue : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        var result = this::class.hashCode()
        result += when (this) {
            is Color -> value.hash()
            is Number -> value.hash()
        }
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject =
        AnimatorSerializer(builtInParserComponent).serialize(builtInParsingContext, this)

    class Color(@JvmField val value: ColorAnimator) : AnimatorValue()

    class Number(@JvmField val value: NumberAnimator) : AnimatorValue()
}
