/*
 * Turns an ElementTemplate into a JSONObject. serialize makes an empty object and then makes one
 * call for each of the template's 46 fields, naming the snake_case JSON key beside the camelCase
 * property. Expression fields go to JsonFieldParser.writeExpressionField and the rest to
 * TemplateFields.writeField. The parser keeps no state between calls.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Writes an ElementTemplate, one key for each of its fields; enum expressions are written as their
// JSON strings and nested templates as their own JSON.
class ElementTemplateParser(components: LazyServiceRegistry) {

    /**
     * A ParsingException from either helper ends the call; the local object is not returned, so no
     * caller sees a partly written template.
     */
    @Throws(ParsingException::class)
    fun serialize(context: ParsingContext, value: ElementTemplate): JSONObject {
        // Keys are added in alphabetical order, from "alerts" to "tray"; a new field belongs at
        // its place in that order.
        val json = JSONObject()
        TemplateFields.writeField(context, json, "alerts", value.alerts)
        TemplateFields.writeField(context, json, "alias", value.alias)
        TemplateFields.writeField(context, json, "animation_in", value.animationIn)
        TemplateFields.writeField(context, json, "animation_out", value.animationOut)
        // back_tape is written through HorizontalAlignment.TO_STRING, so its JSON value is the
        // string of that HorizontalAlignment constant.
        JsonFieldParser.writeExpressionField(context, json, "back_tape", value.backTape, HorizontalAlignment.TO_STRING)
        TemplateFields.writeField(context, json, "bindings", value.bindings)
        TemplateFields.writeField(context, json, "border", value.border)
        TemplateFields.writeField(context, json, "borders", value.borders)
        // The can_scroll expression is converted with Overflow.TO_STRING before it is written.
        JsonFieldParser.writeExpressionField(context, json, "can_scroll", value.canScroll, Overflow.TO_STRING)
        TemplateFields.writeField(context, json, "context", value.context)
        // dimmer, display_menu, enabled_if, slide_from, slide_to and transparency are expressions
        // passed with no converter.
        JsonFieldParser.writeExpressionField(context, json, "dimmer", value.dimmer)
        TemplateFields.writeField(context, json, "disappear_actions", value.disappearActions)
        JsonFieldParser.writeExpressionField(context, json, "display_menu", value.displayMenu)
        JsonFieldParser.writeExpressionField(context, json, "enabled_if", value.enabledIf)
        TemplateFields.writeField(context, json, "events", value.events)
        // external_a, external_b and external_c are three separate keys, each taken from its own
        // property.
        TemplateFields.writeField(context, json, "external_a", value.externalA)
        TemplateFields.writeField(context, json, "external_b", value.externalB)
        TemplateFields.writeField(context, json, "external_c", value.externalC)
        TemplateFields.writeField(context, json, "fx", value.fx)
        TemplateFields.writeField(context, json, "grid_provider", value.gridProvider)
        TemplateFields.writeField(context, json, "identify", value.identify)
        TemplateFields.writeField(context, json, "initial_frames", value.initialFrames)
        TemplateFields.writeField(context, json, "inner_placeholders", value.innerPlaceholders)
        TemplateFields.writeField(context, json, "internal", value.internal)
        TemplateFields.writeField(context, json, "intro", value.intro)
        TemplateFields.writeField(context, json, "items", value.items)
        TemplateFields.writeField(context, json, "karma", value.karma)
        // linked_states uses VerticalAlignment.TO_STRING, the same converter as self_align_y
        // below.
        JsonFieldParser.writeExpressionField(context, json, "linked_states", value.linkedStates, VerticalAlignment.TO_STRING)
        TemplateFields.writeField(context, json, "longtap_actions", value.longtapActions)
        TemplateFields.writeField(context, json, "lt_frame", value.ltFrame)
        TemplateFields.writeField(context, json, "merge", value.merge)
        TemplateFields.writeField(context, json, "morph", value.morph)
        TemplateFields.writeField(context, json, "on_click", value.onClick)
        TemplateFields.writeField(context, json, "on_double_click", value.onDoubleClick)
        TemplateFields.writeField(context, json, "outro", value.outro)
        TemplateFields.writeField(context, json, "rt_frame", value.rtFrame)
        // self_align_x converts with HorizontalAlignment.TO_STRING, and self_align_y on the next
        // line converts with VerticalAlignment.TO_STRING.
        JsonFieldParser.writeExpressionField(context, json, "self_align_x", value.selfAlignX, HorizontalAlignment.TO_STRING)
        JsonFieldParser.writeExpressionField(context, json, "self_align_y", value.selfAlignY, VerticalAlignment.TO_STRING)
        JsonFieldParser.writeExpressionField(context, json, "slide_from", value.slideFrom)
        JsonFieldParser.writeExpressionField(context, json, "slide_to", value.slideTo)
        TemplateFields.writeField(context, json, "state_triggers", value.stateTriggers)
        TemplateFields.writeField(context, json, "styles", value.styles)
        TemplateFields.writeField(context, json, "super_hp", value.superHp)
        TemplateFields.writeField(context, json, "top_pos", value.topPos)
        JsonFieldParser.writeExpressionField(context, json, "transparency", value.transparency)
        // tray is the last key, so the object returned holds every key written above.
        TemplateFields.writeField(context, json, "tray", value.tray)
        return json
    }
}
