/*
 * Holds the unresolved form of an element, with every property wrapped in a Field rather than
 * holding a final value, as a JsonTemplate whose resolved type is ElementData. Scalar and
 * alignment properties are Expression-typed so their values can be evaluated later, while list
 * properties hold nested templates. The class keeps no parsing or serialization logic of its own:
 * writeToJSON hands the whole template to the built-in parser component.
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
 * All 46 constructor properties are vals with no defaults, so every Field must be supplied, in
 * this order when passed positionally; they are never reassigned after construction.
 */
class ElementTemplate(
    val identify: Field<IdentityTemplate>,
    val animationIn: Field<ActionTemplate>,
    val animationOut: Field<AnimationTemplate>,
    val items: Field<List<ActionTemplate>>,
    val selfAlignX: Field<Expression<HorizontalAlignment>>,
    val selfAlignY: Field<Expression<VerticalAlignment>>,
    val transparency: Field<Expression<Double>>,
    val styles: Field<List<BackgroundTemplate>>,
    val borders: Field<List<BorderItemTemplate>>,
    val border: Field<BorderTemplate>,
    val displayMenu: Field<Expression<Boolean>>,
    val slideFrom: Field<Expression<Long>>,
    val slideTo: Field<Expression<Long>>,
    val backTape: Field<Expression<HorizontalAlignment>>,
    val linkedStates: Field<Expression<VerticalAlignment>>,
    val merge: Field<List<ExtensionTemplate>>,
    val bindings: Field<List<ActionTemplate>>,
    val fx: Field<List<FunctionTemplate>>,
    val gridProvider: Field<LayoutProviderTemplate>,
    val longtapActions: Field<List<LongtapActionTemplate>>,
    val tray: Field<PagerLayoutTemplate>,
    val onClick: Field<List<ActionTemplate>>,
    val onDoubleClick: Field<List<ActionTemplate>>,
    val alias: Field<String>,
    val alerts: Field<List<TooltipTemplate>>,
    val morph: Field<TransformTemplate>,
    val initialFrames: Field<List<ActionTemplate>>,
    val intro: Field<TransitionTemplate>,
    val outro: Field<TransitionTemplate>,
    val context: Field<List<ActionTemplate>>,
    val events: Field<List<ActionTemplate>>,
    val enabledIf: Field<Expression<String>>,
    val dimmer: Field<Expression<Long>>,
    val topPos: Field<List<ActionTemplate>>,
    val stateTriggers: Field<List<VariableTriggerTemplate>>,
    val karma: Field<VisibilityTemplate>,
    val superHp: Field<SizeTemplate>,
    val ltFrame: Field<PaddingTemplate>,
    val rtFrame: Field<PaddingTemplate>,
    val innerPlaceholders: Field<List<RowSpanItemTemplate>>,
    val internal: Field<List<SelectedActionTemplate>>,
    val externalA: Field<List<MenuItemTemplate>>,
    val canScroll: Field<Expression<Overflow>>,
    val externalB: Field<OverlayTemplate>,
    val externalC: Field<List<OverlayTemplate>>,
    val disappearActions: Field<PagerLayoutTemplate>,
) : JSONSerializable, JsonTemplate<ElementData> {

    companion object {
        /**
         * Runs once, when the companion is first initialized; it references
         * AnimationData.Companion and constructs constant Expression and LayerTypes values without
         * storing them, so any effect comes from the class initialization those calls trigger.
         */
        init {
            AnimationData.Companion
            Expression.constant(100L)
            Expression.constant(0.6)
            Expression.constant(AnimationData.AnimationType.FADE)
            Expression.constant(1.0)
            Expression.constant(1.0)
            Expression.constant(true)
            Expression.constant(HorizontalAlignment.START)
            Expression.constant(VerticalAlignment.TOP)
            LayerTypes.Layer(LayerSettings(null, null, null))
            Expression.constant(Overflow.VISIBLE)
            LayerTypes.State(StateSettings(null, null, null))
        }
    }

    // Passes this template together with builtInParsingContext to builtInParserComponent.S3's
    // serialize, which produces the returned JSONObject.
    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.S3.value.serialize(
            builtInParsingContext,
            this
        )
    }
}
