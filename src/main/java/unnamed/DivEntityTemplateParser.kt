/*
 * Turns a DivEntityTemplate into a JSONObject in one pass. serialize creates an empty object and
 * then makes one call for each of the template's 43 fields, each call naming the JSON key and the
 * field. Expression fields go through JsonFieldParser.writeExpressionField and all other fields
 * through TemplateFields.writeField. The class holds no fields, so nothing carries over from one
 * call to the next.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Writes a DivEntityTemplate, one key for each of its fields; enum expressions are written as their
// JSON strings and nested values as their own JSON.
class DivEntityTemplateParser(components: LazyServiceRegistry) {

    /**
     * A ParsingException from either helper ends the call at once; the half-filled object is local
     * and is dropped, so a caller never gets a partial result.
     */
    @Throws(ParsingException::class)
    fun serialize(context: ParsingContext, value: DivEntityTemplate): JSONObject {
        // Keys are added in alphabetical order, from "accessibility" to "visibility_actions". Each
        // key is the snake_case form of the camelCase property, as animationIn becomes
        // "animation_in".
        val json = JSONObject()
        TemplateFields.writeField(context, json, "accessibility", value.accessibility)
        TemplateFields.writeField(context, json, "action", value.action)
        JsonFieldParser.writeExpressionField(context, json, "alpha", value.alpha)
        TemplateFields.writeField(context, json, "animation_in", value.animationIn)
        TemplateFields.writeField(context, json, "background_list", value.backgroundList)
        TemplateFields.writeField(context, json, "border", value.border)
        // content_alignment, direction and visibility are the only expression fields here that
        // carry a converter; the others, such as alpha, duration or label, are handed over without
        // one.
        JsonFieldParser.writeExpressionField(context, json, "content_alignment", value.contentAlignment, ContentAlignment.TO_STRING)
        // Direction.TO_STRING reads the value property of the Direction, so the key holds the
        // string that constant was built with.
        JsonFieldParser.writeExpressionField(context, json, "direction", value.direction, Direction.TO_STRING)
        TemplateFields.writeField(context, json, "disappear_actions", value.disappearActions)
        JsonFieldParser.writeExpressionField(context, json, "duration", value.duration)
        JsonFieldParser.writeExpressionField(context, json, "enabled", value.enabled)
        TemplateFields.writeField(context, json, "end_margin", value.endMargin)
        TemplateFields.writeField(context, json, "extensions", value.extensions)
        TemplateFields.writeField(context, json, "finish_actions", value.finishActions)
        TemplateFields.writeField(context, json, "focus", value.focus)
        TemplateFields.writeField(context, json, "focus_triggers", value.focusTriggers)
        TemplateFields.writeField(context, json, "functions", value.functions)
        TemplateFields.writeField(context, json, "gestures", value.gestures)
        // height, like the other nested fields, goes through TemplateFields.writeField with no
        // converter; what an absent field turns into is left to that helper.
        TemplateFields.writeField(context, json, "height", value.height)
        TemplateFields.writeField(context, json, "items", value.items)
        JsonFieldParser.writeExpressionField(context, json, "label", value.label)
        TemplateFields.writeField(context, json, "longtap_actions", value.longtapActions)
        TemplateFields.writeField(context, json, "padding_end", value.paddingEnd)
        TemplateFields.writeField(context, json, "padding_start", value.paddingStart)
        TemplateFields.writeField(context, json, "pager", value.pager)
        TemplateFields.writeField(context, json, "pause_actions", value.pauseActions)
        TemplateFields.writeField(context, json, "pivot", value.pivot)
        TemplateFields.writeField(context, json, "reference", value.reference)
        TemplateFields.writeField(context, json, "resume_actions", value.resumeActions)
        TemplateFields.writeField(context, json, "scroll_mode", value.scrollMode)
        TemplateFields.writeField(context, json, "selectors", value.selectors)
        TemplateFields.writeField(context, json, "separator", value.separator)
        TemplateFields.writeField(context, json, "separator_style", value.separatorStyle)
        JsonFieldParser.writeExpressionField(context, json, "start_delay", value.startDelay)
        TemplateFields.writeField(context, json, "start_margin", value.startMargin)
        TemplateFields.writeField(context, json, "states", value.states)
        TemplateFields.writeField(context, json, "tabs", value.tabs)
        TemplateFields.writeField(context, json, "tooltips", value.tooltips)
        TemplateFields.writeField(context, json, "transform", value.transform)
        TemplateFields.writeField(context, json, "triggers", value.triggers)
        TemplateFields.writeField(context, json, "variables", value.variables)
        JsonFieldParser.writeExpressionField(context, json, "visibility", value.visibility, Visibility.TO_STRING)
        TemplateFields.writeField(context, json, "visibility_actions", value.visibilityActions)
        return json
    }
}
