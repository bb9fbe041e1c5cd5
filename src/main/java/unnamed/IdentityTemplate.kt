package unnamed

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

// Template of the identity of an ElementTemplate.
// The callers name no resolved type and no field for it, so it writes an empty object.
class IdentityTemplate : JSONSerializable {

    override fun writeToJSON(): JSONObject = JSONObject()
}
