/*
 * Describes a series layout as a JSON template. Every property is a Field holding template data
 * for the matching part of DivSeries, and many of them are Expressions, so their values can be
 * computed at runtime. Writing back to JSON is not done here: it is handed to template parsers
 * taken from the built-in parser component, together with the built-in parsing context. The nested
 * SeparatorTemplate covers the separator settings in the same way and is the type of both the
 * separator and lineSeparator properties. Each companion object builds its constant expressions
 * when its class is first loaded.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext
import org.json.JSONObject

/**
 * Implements JsonTemplate<DivSeries>, so each instance stands for the template form of a
 * DivSeries. Apart from writeToJSON, it only stores its Fields, which are read-only references set
 * at construction.
 */
class DivSeriesTemplate(
    val accessibility: Field<AccessibilityTemplate>,
    val background: Field<ActionTemplate>,
    val border: Field<BorderTemplate>,
    val actions: Field<List<ActionTemplate>>,
    val direction: Field<Expression<LayoutDirection>>,
    val itemAlignment: Field<Expression<ItemAlignment>>,
    val alpha: Field<Expression<Double>>,
    val disappearActions: Field<List<DisappearActionTemplate>>,
    val aspect: Field<AspectTemplate>,
    val items: Field<List<ItemTemplate>>,
    val focus: Field<FocusTemplate>,
    val captureFocusOnAction: Field<Expression<Boolean>>,
    val clipToBounds: Field<Expression<Boolean>>,
    val columnSpan: Field<Expression<Long>>,
    val horizontalAlignment: Field<Expression<HorizontalAlignment>>,
    val verticalAlignment: Field<Expression<VerticalAlignment>>,
    val events: Field<List<EventTemplate>>,
    val doubletapActions: Field<List<ActionTemplate>>,
    val extensions: Field<List<ExtensionTemplate>>,
    val frame: Field<FrameTemplate>,
    val functions: Field<List<FunctionTemplate>>,
    val height: Field<SizeTemplate>,
    val hoverEndActions: Field<List<ActionTemplate>>,
    val hoverStartActions: Field<List<ActionTemplate>>,
    val id: Field<String>,
    val itemBuilder: Field<ItemBuilderTemplate>,
    val itemSpacing: Field<Expression<Long>>,
    val layoutProviders: Field<List<LayoutProviderTemplate>>,
    val layoutMode: Field<Expression<DivSeries.LayoutMode>>,
    val layoutParams: Field<LayoutParamsTemplate>,
    val lineSeparator: Field<SeparatorTemplate>,
    val rowSpan: Field<Expression<Long>>,
    val longtapActions: Field<List<ActionTemplate>>,
    val margins: Field<EdgeInsetsTemplate>,
    val orientation: Field<Expression<DivSeries.Orientation>>,
    val paddings: Field<EdgeInsetsTemplate>,
    val pressEndActions: Field<List<ActionTemplate>>,
    val pressStartActions: Field<List<ActionTemplate>>,
    val reuseId: Field<Expression<String>>,
    val selectedIndex: Field<Expression<Long>>,
    val selectedActions: Field<List<ActionTemplate>>,
    val separator: Field<SeparatorTemplate>,
    val tooltips: Field<List<TooltipTemplate>>,
    val transform: Field<TransformTemplate>,
    val transitionChange: Field<ChangeTransitionTemplate>,
    val transitionIn: Field<AppearanceTransitionTemplate>,
    val transitionOut: Field<AppearanceTransitionTemplate>,
    val transitionTriggers: Field<List<TransitionTrigger>>,
    val variableTriggers: Field<List<VariableTriggerTemplate>>,
    val variables: Field<List<VariableTemplate>>,
    val visibility: Field<Expression<Visibility>>,
    val visibilityAction: Field<VisibilityActionTemplate>,
    val visibilityActions: Field<List<VisibilityActionTemplate>>,
    val width: Field<SizeTemplate>
) : JSONSerializable, JsonTemplate<DivSeries> {

    // The parser is read from the component's seriesTemplateParser holder and cast to
    // DivSeriesJsonParser.TemplateParser. If the component supplied a different type, the cast
    // throws ClassCastException instead of returning JSON.
    override fun writeToJSON(): JSONObject {
        return (getBuiltInParserComponent().seriesTemplateParser.value as DivSeriesJsonParser.TemplateParser)
            .toJson(getBuiltInParsingContext(), this)
    }

    // Template for a separator: margins, a drawable style, and three flags that decide whether the
    // separator is drawn at the start, between items, or at the end.
    class SeparatorTemplate(
        val margins: Field<EdgeInsetsTemplate>,
        val showAtEnd: Field<Expression<Boolean>>,
        val showAtStart: Field<Expression<Boolean>>,
        val showBetween: Field<Expression<Boolean>>,
        val style: Field<DrawableTemplate>
    ) : JSONSerializable, JsonTemplate<DivSeries.Separator> {

        /**
         * Uses the same delegation as the outer writeToJSON, but with the separator template
         * parser, so both serialize through the one built-in parsing context.
         */
        override fun writeToJSON(): JSONObject {
            return (getBuiltInParserComponent().separatorTemplateParser.value as SeparatorJsonParser.TemplateParser)
                .toJson(getBuiltInParsingContext(), this)
        }

        companion object {
            init {
                // Default expressions, built once when the class is loaded
                val disabled = false
                Expression.constant(disabled)
                Expression.constant(disabled)
                Expression.constant(true)
            }
        }
    }

    companion object {
        init {
            // Default expressions, built once when the class is loaded
            Animation.PRESET
            Expression.constant(100L)
            Expression.constant(0.6)
            Expression.constant(Animation.Kind.FADE)
            val one = 1.0
            Expression.constant(one)
            Expression.constant(one)
            val enabled = true
            Expression.constant(enabled)
            Expression.constant(enabled)
            Expression.constant(HorizontalAlignment.START)
            Expression.constant(VerticalAlignment.TOP)
            val wrappedSize = WrappedSize(null, null, null)
            Dimension.Wrapped(wrappedSize)
            val zero = 0L
            Expression.constant(zero)
            Expression.constant(DivSeries.LayoutMode.NO_WRAP)
            Expression.constant(zero)
            Expression.constant(DivSeries.Orientation.VERTICAL)
            Expression.constant(Visibility.VISIBLE)
            val stretchedSize = StretchedSize(null, null, null)
            Dimension.Stretched(stretchedSize)
        }
    }
}
