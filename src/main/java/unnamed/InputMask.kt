package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** Input mask; here only its slot is used. */
class InputMask {

    /** One mask slot: the key character, the placeholder shown for it and an optional regex. */
    class Slot(
        @JvmField val key: Expression<String>,
        @JvmField val placeholder: Expression<String>,
        @JvmField val regex: Expression<String>?
    ) : JSONSerializable, Hashable {

        /** Null until the first hash call, then holds its result. */
        var cachedHash: Int? = null

        override fun hash(): Int {
            cachedHash?.let { return it }
            val hash = Slot::class.hashCode() + key.hashCode() + placeholder.hashCode() + (regex?.hashCode() ?: 0)
            cachedHash = hash
            return hash
        }

        override fun writeToJSON(): JSONObject =
            TextInputTemplates.TextInputJsonParser().serialize(builtInParsingContext, this)
    }
}
