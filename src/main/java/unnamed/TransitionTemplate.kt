package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// Template of a transition: a set of transitions ("type": "set") or a change of bounds
// ("type": "change_bounds"), read and written by TransitionConverter.
sealed class TransitionTemplate : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject =
        TransitionConverter(builtInParserComponent).serialize(builtInParsingContext, this)

    class Set(@JvmField val value: SetTransitionTemplate) : TransitionTemplate()

    class ChangeBounds(@JvmField val value: ChangeBoundsTransitionTemplate) : TransitionTemplate()
}
