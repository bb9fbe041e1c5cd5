package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** Value of [TransitionTemplate.ChangeBounds]; it has no fields of its own here. */
class ChangeBoundsTransitionTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject =
        ChangeBoundsTransitionTemplateJsonParser.TemplateParser.serialize(builtInParsingContext, this)
}
