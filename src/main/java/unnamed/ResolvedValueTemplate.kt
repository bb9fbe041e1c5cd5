package unnamed

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import org.json.JSONObject

// Template of a ResolvedValue, resolved by ValueResolver.
sealed class ResolvedValueTemplate : JSONSerializable, JsonTemplate<ResolvedValue> {

    override fun writeToJSON(): JSONObject = when (this) {
        is Animated -> value.writeToJSON()
        is Simple -> value.writeToJSON()
    }

    class Animated(@JvmField val value: AnimationTemplate) : ResolvedValueTemplate()

    class Simple(@JvmField val value: NumberValueTemplate) : ResolvedValueTemplate()
}
