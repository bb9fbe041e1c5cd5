/*
 * Holds the writer that turns a DivSeriesTemplate into a JSONObject. TemplateParser.toJson creates
 * an empty object and makes one call for each template field, 54 in all, each pairing a snake_case
 * key with its camelCase property. Expression fields go through
 * JsonFieldParser.writeExpressionField and all other fields through TemplateFields.writeField.
 * Neither the object nor its parser holds a field, so nothing is kept between calls.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.json.ParsingException
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// JSON parsers of a DivSeries; the callers use only the template parser.
object DivSeriesJsonParser {

    // Writes a DivSeriesTemplate, one key for each of its fields; enum expressions are written as
    // their JSON strings and nested templates as their own JSON.
    class TemplateParser(components: LazyServiceRegistry) {

        /**
         * A ParsingException from either helper ends the call, and the local object filled so far
         * is dropped without being returned.
         */
        @Throws(ParsingException::class)
        fun toJson(context: ParsingContext, value: DivSeriesTemplate): JSONObject {
            // Keys are added in alphabetical order of their names, from "accessibility" to
            // "width"; a new field belongs at its alphabetical place.
            val json = JSONObject()
            TemplateFields.writeField(context, json, "accessibility", value.accessibility)
            TemplateFields.writeField(context, json, "actions", value.actions)
            JsonFieldParser.writeExpressionField(context, json, "alpha", value.alpha)
            TemplateFields.writeField(context, json, "aspect", value.aspect)
            TemplateFields.writeField(context, json, "background", value.background)
            TemplateFields.writeField(context, json, "border", value.border)
            // capture_focus_on_action and clip_to_bounds are expressions with no converter, handed
            // to writeExpressionField as they are.
            JsonFieldParser.writeExpressionField(context, json, "capture_focus_on_action", value.captureFocusOnAction)
            JsonFieldParser.writeExpressionField(context, json, "clip_to_bounds", value.clipToBounds)
            JsonFieldParser.writeExpressionField(context, json, "column_span", value.columnSpan)
            // direction is written through LayoutDirection.TO_STRING, not a DivSeries enum. The
            // other converters in this method are HorizontalAlignment, ItemAlignment,
            // DivSeries.LayoutMode, DivSeries.Orientation, VerticalAlignment and Visibility.
            JsonFieldParser.writeExpressionField(context, json, "direction", value.direction, LayoutDirection.TO_STRING)
            TemplateFields.writeField(context, json, "disappear_actions", value.disappearActions)
            TemplateFields.writeField(context, json, "doubletap_actions", value.doubletapActions)
            TemplateFields.writeField(context, json, "events", value.events)
            TemplateFields.writeField(context, json, "extensions", value.extensions)
            TemplateFields.writeField(context, json, "focus", value.focus)
            TemplateFields.writeField(context, json, "frame", value.frame)
            TemplateFields.writeField(context, json, "functions", value.functions)
            TemplateFields.writeField(context, json, "height", value.height)
            JsonFieldParser.writeExpressionField(context, json, "horizontal_alignment", value.horizontalAlignment, HorizontalAlignment.TO_STRING)
            TemplateFields.writeField(context, json, "hover_end_actions", value.hoverEndActions)
            TemplateFields.writeField(context, json, "hover_start_actions", value.hoverStartActions)
            // id is a field written by writeField, not an expression, unlike reuse_id further
            // down, which goes through writeExpressionField.
            TemplateFields.writeField(context, json, "id", value.id)
            JsonFieldParser.writeExpressionField(context, json, "item_alignment", value.itemAlignment, ItemAlignment.TO_STRING)
            TemplateFields.writeField(context, json, "item_builder", value.itemBuilder)
            // item_spacing, like alpha, column_span and row_span, is an expression passed without
            // a converter, so the expression is handed over as it is.
            JsonFieldParser.writeExpressionField(context, json, "item_spacing", value.itemSpacing)
            TemplateFields.writeField(context, json, "items", value.items)
            // DivSeries.LayoutMode.TO_STRING returns the constant's value: an expression holding
            // NO_WRAP is written under "layout_mode" as "no_wrap".
            JsonFieldParser.writeExpressionField(context, json, "layout_mode", value.layoutMode, DivSeries.LayoutMode.TO_STRING)
            TemplateFields.writeField(context, json, "layout_params", value.layoutParams)
            TemplateFields.writeField(context, json, "layout_providers", value.layoutProviders)
            TemplateFields.writeField(context, json, "line_separator", value.lineSeparator)
            TemplateFields.writeField(context, json, "longtap_actions", value.longtapActions)
            TemplateFields.writeField(context, json, "margins", value.margins)
            // In the same way, DivSeries.Orientation.TO_STRING turns VERTICAL into "vertical"
            // under the "orientation" key.
            JsonFieldParser.writeExpressionField(context, json, "orientation", value.orientation, DivSeries.Orientation.TO_STRING)
            TemplateFields.writeField(context, json, "paddings", value.paddings)
            TemplateFields.writeField(context, json, "press_end_actions", value.pressEndActions)
            TemplateFields.writeField(context, json, "press_start_actions", value.pressStartActions)
            JsonFieldParser.writeExpressionField(context, json, "reuse_id", value.reuseId)
            JsonFieldParser.writeExpressionField(context, json, "row_span", value.rowSpan)
            // selected_actions is a nested field, while selected_index right after it is an
            // expression with no converter.
            TemplateFields.writeField(context, json, "selected_actions", value.selectedActions)
            JsonFieldParser.writeExpressionField(context, json, "selected_index", value.selectedIndex)
            TemplateFields.writeField(context, json, "separator", value.separator)
            TemplateFields.writeField(context, json, "tooltips", value.tooltips)
            TemplateFields.writeField(context, json, "transform", value.transform)
            TemplateFields.writeField(context, json, "transition_change", value.transitionChange)
            TemplateFields.writeField(context, json, "transition_in", value.transitionIn)
            TemplateFields.writeField(context, json, "transition_out", value.transitionOut)
            TemplateFields.writeField(context, json, "transition_triggers", value.transitionTriggers)
            TemplateFields.writeField(context, json, "variable_triggers", value.variableTriggers)
            TemplateFields.writeField(context, json, "variables", value.variables)
            JsonFieldParser.writeExpressionField(context, json, "vertical_alignment", value.verticalAlignment, VerticalAlignment.TO_STRING)
            JsonFieldParser.writeExpressionField(context, json, "visibility", value.visibility, Visibility.TO_STRING)
            // visibility_action and visibility_actions are two separate keys, each written from
            // its own property, one after the other.
            TemplateFields.writeField(context, json, "visibility_action", value.visibilityAction)
            TemplateFields.writeField(context, json, "visibility_actions", value.visibilityActions)
            TemplateFields.writeField(context, json, "width", value.width)
            return json
        }
    }
}
