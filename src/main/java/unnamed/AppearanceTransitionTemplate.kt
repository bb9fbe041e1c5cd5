package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import org.json.JSONObject

// Template of an appearing or disappearing transition of a DivSeriesTemplate.
// The callers name no resolved type and no field for it, so it writes an empty object.
class AppearanceTransitionTemplate : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject = JSONObject()
}
