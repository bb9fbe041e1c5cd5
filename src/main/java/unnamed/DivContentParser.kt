package unnamed

import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** Writes [DivContent] as JSON; the content has no fields, so the object stays empty. */
class DivContentParser(components: LazyServiceRegistry) : Serializer<JSONObject, DivContent> {

    override fun serialize(context: ParsingContext, value: DivContent): JSONObject = JSONObject()
}
