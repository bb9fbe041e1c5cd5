/*
 * Turns a ComponentTemplate into a new JSONObject through one write call that keeps no state
 * between calls. Seven expression fields go through JsonFieldParser.writeExpressionField. Three of
 * them (alignment, border_color, visibility) pass their enum's TO_STRING, so the stored value is
 * written as its JSON string. The other 28 fields go through TemplateFields.writeField. Unlike
 * ColorAnimatorParser, no "type" key is put, so the object holds only the template's own keys.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Writes a ComponentTemplate, one key for each of its fields; enum expressions are written as their
// JSON strings and nested templates as their own JSON.
class ComponentTemplateParser(components: LazyServiceRegistry) {

    /**
     * Java callers must catch or declare ParsingException. The body throws nothing itself, so any
     * such error comes from the field writers it calls.
     */
    @Throws(ParsingException::class)
    fun write(context: ParsingContext, value: ComponentTemplate): JSONObject {
        // A plain empty object, not JsonObjects.objectWith, so no type tag is added before the
        // fields.
        val json = JSONObject()
        // An enum expression: Align.TO_STRING gives the converter that writes its value as JSON
        // text rather than as the enum object.
        JsonFieldParser.writeExpressionField(context, json, "alignment", value.alignment, Align.TO_STRING)
        // The calls run in alphabetical key order, so a new field's line goes where its key sorts;
        // for example, page_ranges comes before pager_data because "_" sorts before "r".
        JsonFieldParser.writeExpressionField(context, json, "alpha", value.alpha)
        TemplateFields.writeField(context, json, "animators", value.animators)
        TemplateFields.writeField(context, json, "appear_actions", value.appearActions)
        TemplateFields.writeField(context, json, "background", value.background)
        TemplateFields.writeField(context, json, "border", value.border)
        // The second enum expression, converted by BorderColorMode.TO_STRING in the same way as
        // alignment.
        JsonFieldParser.writeExpressionField(context, json, "border_color", value.borderColor, BorderColorMode.TO_STRING)
        TemplateFields.writeField(context, json, "description", value.description)
        TemplateFields.writeField(context, json, "disappear_actions", value.disappearActions)
        JsonFieldParser.writeExpressionField(context, json, "duration", value.duration)
        TemplateFields.writeField(context, json, "enter_animation", value.enterAnimation)
        TemplateFields.writeField(context, json, "exit_animation", value.exitAnimation)
        TemplateFields.writeField(context, json, "extensions", value.extensions)
        TemplateFields.writeField(context, json, "extras", value.extras)
        TemplateFields.writeField(context, json, "gestures", value.gestures)
        TemplateFields.writeField(context, json, "hover_actions", value.hoverActions)
        TemplateFields.writeField(context, json, "items", value.items)
        TemplateFields.writeField(context, json, "layout_params", value.layoutParams)
        TemplateFields.writeField(context, json, "layout_provider", value.layoutProvider)
        TemplateFields.writeField(context, json, "long_tap_action", value.longTapAction)
        TemplateFields.writeField(context, json, "page_ranges", value.pageRanges)
        TemplateFields.writeField(context, json, "pager_data", value.pagerData)
        JsonFieldParser.writeExpressionField(context, json, "pattern", value.pattern)
        JsonFieldParser.writeExpressionField(context, json, "row_span", value.rowSpan)
        TemplateFields.writeField(context, json, "secondary_transform", value.secondaryTransform)
        TemplateFields.writeField(context, json, "selected_action", value.selectedAction)
        TemplateFields.writeField(context, json, "size", value.size)
        TemplateFields.writeField(context, json, "tag", value.tag)
        TemplateFields.writeField(context, json, "tooltips", value.tooltips)
        TemplateFields.writeField(context, json, "transform", value.transform)
        TemplateFields.writeField(context, json, "transitions", value.transitions)
        TemplateFields.writeField(context, json, "variables", value.variables)
        // The last enum expression, converted by Visibility.TO_STRING. The neighbouring
        // visibility_actions and visibility_transition keys are template fields and take no
        // converter.
        JsonFieldParser.writeExpressionField(context, json, "visibility", value.visibility, Visibility.TO_STRING)
        TemplateFields.writeField(context, json, "visibility_actions", value.visibilityActions)
        TemplateFields.writeField(context, json, "visibility_transition", value.visibilityTransition)
        return json
    }
}
