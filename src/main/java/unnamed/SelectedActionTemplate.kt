package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of a selection action of an ElementTemplate.
// No caller gives it any field, so it writes an empty object.
class SelectedActionTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
