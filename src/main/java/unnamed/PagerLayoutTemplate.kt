package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of a pager layout of an ElementTemplate.
// No caller gives it any field, so it writes an empty object.
class PagerLayoutTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
