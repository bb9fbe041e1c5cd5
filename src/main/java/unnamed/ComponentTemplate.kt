/*
 * Describes a Div component as a JSON template, holding every property unresolved so it can be
 * stored and written back out. Each constructor argument is a Field, the Div template wrapper that
 * can hold a value, a reference or nothing. Scalar properties sit inside Expression, so each may
 * be a constant or an expression evaluated later. Serialization goes through the shared built-in
 * parser component rather than code in this class.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/**
 * As a JsonTemplate of Component, this type is the unresolved counterpart of Component, and its
 * list fields hold nested templates rather than built values.
 */
class ComponentTemplate(
    val background: Field<BackgroundTemplate>,
    val borderColor: Field<Expression<BorderColorMode>>,
    val alignment: Field<Expression<Align>>,
    val alpha: Field<Expression<Double>>,
    val items: Field<List<ItemTemplate>>,
    val animators: Field<List<AnimatorTemplate>>,
    val border: Field<BorderTemplate>,
    val duration: Field<Expression<Long>>,
    val extras: Field<JSONObject>,
    val tag: Field<String>,
    val transitions: Field<List<TransitionTemplate>>,
    val gestures: Field<List<GestureTemplate>>,
    val size: Field<SizeTemplate>,
    val tooltips: Field<List<TooltipTemplate>>,
    val transform: Field<TransformTemplate>,
    val description: Field<String>,
    val variables: Field<List<VariableTemplate>>,
    val layoutProvider: Field<LayoutProviderTemplate>,
    val enterAnimation: Field<AnimationTemplate>,
    val exitAnimation: Field<AnimationTemplate>,
    val pattern: Field<Expression<String>>,
    val rowSpan: Field<Expression<Long>>,
    val extensions: Field<List<ExtensionTemplate>>,
    val visibilityActions: Field<List<VisibilityActionTemplate>>,
    val visibilityTransition: Field<VisibilityTransitionTemplate>,
    val layoutParams: Field<LayoutParamsTemplate>,
    val selectedAction: Field<ActionTemplate>,
    val longTapAction: Field<ActionTemplate>,
    val disappearActions: Field<List<DisappearActionTemplate>>,
    val appearActions: Field<List<AppearActionTemplate>>,
    val hoverActions: Field<List<HoverActionTemplate>>,
    val visibility: Field<Expression<Visibility>>,
    val pagerData: Field<PagerDataTemplate>,
    val pageRanges: Field<List<PagerDataTemplate>>,
    val secondaryTransform: Field<TransformTemplate>
) : JSONSerializable, JsonTemplate<Component> {

    // Writing is delegated to the serializer held in builtInParserComponent.C2 with the shared
    // builtInParsingContext, so the output's field names and defaults come from that serializer,
    // not from this class.
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.C2.value.write(
            builtInParsingContext,
            this
        )

    companion object {
        init {
            Expression.constant(1.0)
            SizeSpec.WrapContent(WrapContentSize(null, null, null))
            Expression.constant(Visibility.VISIBLE)
            SizeSpec.MatchParent(MatchParentSize(null, null, null))
        }
    }
}
