package unnamed

import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** Resolves the template named by [template] (a template type) against [data] into an element. */
interface ElementResolver {
    fun resolve(context: ParsingContext, template: String, data: JSONObject): ElementData
}
