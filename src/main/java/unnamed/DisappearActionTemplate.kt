package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import org.json.JSONObject

// Template of a disappear action of a ComponentTemplate or DivSeriesTemplate.
// No caller gives it any field, so it writes an empty object.
class DisappearActionTemplate : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject = JSONObject()
}
