package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// Template of a CenterSpacing, read and written by SpaceBetweenCenters.TemplateSerializer.
class CenterSpacingTemplate(@JvmField val spaceBetweenCenters: Field<SpacingValueTemplate>) :
    JSONSerializable, JsonTemplate<CenterSpacing> {

    override fun writeToJSON(): JSONObject =
        SpaceBetweenCenters.TemplateSerializer(builtInParserComponent).serialize(builtInParsingContext, this)
}
