package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import org.json.JSONObject

// Template of a selection action of an ElementTemplate.
// No caller gives it any field, so it writes an empty object.
class SelectedActionTemplate : JSONSerializable, JsonTemplate<Action> {

    override fun writeToJSON(): JSONObject = JSONObject()
}
