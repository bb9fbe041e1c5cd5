package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

// Compose's values and modifiers under the names that the files in compiled form give them.

typealias LifecycleHost = LifecycleOwner

/** The owner's lifecycle in the getter form that the disposers call it in. */
fun LifecycleOwner.getLifecycle() = lifecycle
typealias DisposeHandle = DisposableEffectResult
typealias EffectDisposer = DisposableEffectResult
typealias ScreenObserver = ScreenLifecycleObserver
typealias GuideLifecycleObserver = ScreenLifecycleObserver
typealias NoArgFunction = () -> Unit
typealias TextAlignment = TextAlignValue

/** Colors packed as Compose keeps them (Color.value). */
object Colors {
    @JvmStatic fun color(argb: Long): Long = Color(argb).value.toLong()
    fun unpack(packed: Long): Color = Color(packed.toULong())
}

object ColorValues {
    @JvmStatic fun fromArgb(argb: Long): Long = Colors.color(argb)
}

/** Text sizes packed as Compose keeps them: the unit in the high word, the float's bits below. */
object TextUnits {
    private const val SP = 0x1_0000_0000L
    private const val EM = 0x2_0000_0000L

    fun sp(value: Float): Long = SP or (value.toRawBits().toLong() and 0xFFFF_FFFFL)

    fun unpack(packed: Long): TextUnit = when (packed and 0xFF_0000_0000L) {
        SP -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
        EM -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
        else -> TextUnit.Unspecified
    }

    fun overflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}

/** TextAlign by its value: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end. */
class TextAlignValue(@JvmField val value: Int) {
    val align: TextAlign
        get() = when (value) {
            1 -> TextAlign.Left
            2 -> TextAlign.Right
            3 -> TextAlign.Center
            4 -> TextAlign.Justify
            6 -> TextAlign.End
            else -> TextAlign.Start
        }
}

/** A font family as the compiled-form text calls pass it. */
class FontFamilyRef(@JvmField val family: FontFamily)

/** A font weight as the compiled-form text calls pass it. */
class FontWeightValue(@JvmField val weight: FontWeight) {
    companion object {
        @JvmField val BOLD = FontWeightValue(FontWeight.Bold)
        @JvmField val descriptionWeight = BOLD
        @JvmField val captionWeight = FontWeightValue(FontWeight.Normal)
    }
}

object FontWeights {
    @JvmField val bodyWeight = FontWeightValue.captionWeight
}

object Shapes {
    val rectangle: Shape = RectangleShape
}

object Alignments {
    val companion = AlignmentValues
    val defaults = AlignmentValues

    typealias Horizontal = Alignment.Horizontal

    /** Alignment's defaults: a column's children start-aligned (Alignment.Start, a bias alignment). */
    object Defaults {
        val defaultHorizontal = Alignment.Start as BiasAlignment.Horizontal
    }
}

object AlignmentValues {
    val start: Alignment.Horizontal = Alignment.Start
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
}

object Arrangements {
    val top: Arrangement.Vertical = Arrangement.Top

    /** A column's default arrangement (Arrangement.Top). */
    val defaultVertical: Arrangement.Vertical = Arrangement.Top

    typealias Vertical = Arrangement.Vertical
}

object ContentScaling {
    val companion = ContentScaleValues
}

object ContentScales {
    val defaults = ContentScaleValues
}

object ContentScaleValues {
    val imageScale: ContentScale = ContentScale.Crop
    /** The backdrop, cropped to the screen like on every other screen. */
    val fit: ContentScale = ContentScale.Crop
}

/** Modifier, as the files in compiled form name it (a parameter's type, UiModifier.Root...). */
typealias UiModifier = Modifier

/** The empty Modifier as the compiled-form files reach it: UiModifier.Root.instance, UiModifier.Empty.INSTANCE. */
object ModifierRoot {
    val instance: Modifier = Modifier
    val INSTANCE: Modifier = Modifier
}

val Modifier.Companion.Root: ModifierRoot get() = ModifierRoot
val Modifier.Companion.Empty: ModifierRoot get() = ModifierRoot

object SizeModifiers {
    val fillSize: Modifier = Modifier.fillMaxSize()
    val fillMaxSize: Modifier = Modifier.fillMaxSize()
    val fillWidth: Modifier = Modifier.fillMaxWidth()
    val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
    fun height(modifier: Modifier, dp: Float): Modifier = modifier.height(dp.dp)
    fun width(dp: Float): Modifier = Modifier.width(dp.dp)
    fun size(dp: Float): Modifier = Modifier.size(dp.dp)
}

object WrapModifiers {
    fun wrapContent(modifier: Modifier): Modifier = GuideModifiers.textModifier(modifier)
}

object GuideModifiers {
    /** A text's modifier: 10 dp in from each side. */
    fun textModifier(modifier: Modifier): Modifier = modifier.padding(10.dp, 0.dp)
}

object BackgroundModifiers {
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Colors.unpack(color), shape)
}

object Backgrounds {
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        BackgroundModifiers.background(modifier, color, shape)
}

/** A column child's weight: it takes its share of the height left over. */
fun WeightModifier(weight: Float, fill: Boolean): Modifier = ComposeInternals.weight(weight, fill)

object Equality {
    fun same(a: Any?, b: Any?): Boolean = a == b
    fun areEqual(a: Any?, b: Any?): Boolean = a == b
}

object StringJoin {
    fun join(vararg parts: String): String = parts.joinToString("")
}

/** The constructor and setters a layout node is built with. */
object UiNodes {
    object Blocks {
        val constructor = ComposeInternals.constructor
        val setMeasurePolicyBlock = ComposeInternals.setMeasurePolicy
        /** The node's composition locals (the name says density; the code passes the locals). */
        val setDensityBlock = ComposeInternals.setLocals
        val setCompositeKeyHashBlock = ComposeInternals.setKeyHash
        val setModifierBlock = ComposeInternals.setModifier
    }

    object Setters {
        val create = ComposeInternals.constructor
        val setMeasurePolicy = ComposeInternals.setMeasurePolicy
        val setLocals = ComposeInternals.setLocals
        val setKeyHash = ComposeInternals.setKeyHash
        val setModifier = ComposeInternals.setModifier

        // The same under the names reorderableItems gives them (UiNodeFactory.Setters).
        val constructor = ComposeInternals.constructor
        val measurePolicy = ComposeInternals.setMeasurePolicy
        val localMap = ComposeInternals.setLocals
        val compositeKeyHash = ComposeInternals.setKeyHash
        val modifier = ComposeInternals.setModifier
    }
}

object Locals {
    val lifecycleOwner = LocalLifecycleOwner
}

object CompositionLocals {
    val lifecycleOwner = LocalLifecycleOwner
}

object ScrollModifiers {
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    fun rememberScrollState(composer: androidx.compose.runtime.a): ScrollState =
        ComposeCalls.rememberScrollState(composer)
}
