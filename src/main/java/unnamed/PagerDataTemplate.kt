package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of the pager data and page ranges of a ComponentTemplate.
// No caller gives it any field, so it writes an empty object.
class PagerDataTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
