/*
 * Builds an Item from a parsed ItemTemplate and its JSON data: id is resolved as a required field
 * and params as an optional one, then both go to Item.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.TemplateResolver
import org.json.JSONObject

class ItemTemplateResolver : TemplateResolver<JSONObject, ItemTemplate, Item> {
    override fun resolve(context: ParsingContext, template: ItemTemplate, data: JSONObject): Item {
        val id = JsonFieldResolver.resolve(
            context, template.id, data,
            "id"
        )

        val params = JsonFieldResolver.resolveOptional(
            context, template.params, data,
            "params"
        )

        return Item(id, params)
    }
}
