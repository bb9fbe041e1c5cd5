package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** Value of [TransitionTemplate.Set]; it has no fields of its own here. */
class SetTransitionTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.setTransitionTemplateParser.value.serialize(builtInParsingContext, this)
}
