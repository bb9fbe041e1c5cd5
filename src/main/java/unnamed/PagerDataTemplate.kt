package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import org.json.JSONObject

// Template of the pager data and page ranges of a ComponentTemplate.
// No caller gives it any field, so it writes an empty object.
class PagerDataTemplate : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject = JSONObject()
}
