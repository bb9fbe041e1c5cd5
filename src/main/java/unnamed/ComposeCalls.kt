/*
 * Lets code that holds the compiled composer (imported as CompiledComposer) run real Compose
 * composables. Each composable is kept as a one-argument @Composable lambda, and call runs it
 * through ComposeInternals.invoke with the real Composer that CompiledComposer.composer holds.
 * Composables that need several arguments get them packed into one value first: ImageArgs,
 * MaterialTextArgs or a Pair. Most small objects below only hand on to ComposeCalls, so twins such
 * as Spacers and SpacerBox give the same result. NodeUpdates and NodeKeys instead write the
 * composer's remembered slot themselves and apply a value to the node.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.runtime.a as CompiledComposer

/**
 * Calls into Compose from the files in compiled form: each composable is run with the real
 * composer that the shrunk one holds.
 */
internal object ComposeCalls {
    /**
     * The cast to R is unchecked because of erasure. If the lambda returns another type, the
     * ClassCastException appears where the caller uses the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <A, R> call(content: @Composable (A) -> R, arg: A, composer: CompiledComposer): R =
        ComposeInternals.invoke(content, arg, composer.composer) as R

    /**
     * Each lambda is built once when the object loads and is reused, so every call passes the same
     * function instance. Its one argument carries what the composable needs, or Unit when it needs
     * nothing.
     */
    private val scrollState: @Composable (Unit) -> ScrollState = { rememberScrollState() }
    private val string: @Composable (Int) -> String = { stringResource(it) }
    private val painter: @Composable (Int) -> Painter = { painterResource(it) }
    private val spacer: @Composable (Modifier) -> Unit = { Spacer(it) }
    /**
     * Image's several arguments travel in one ImageArgs. Alpha arrives already settled, because
     * ImageBox.draw picks between the given alpha and 1f.
     */
    private val image: @Composable (ImageArgs) -> Unit = {
        Image(it.painter, it.description, it.modifier, contentScale = it.scale, alpha = it.alpha)
    }
    /**
     * BackHandler's enabled flag and callback ride in one Pair as first and second.
     */
    private val backHandler: @Composable (Pair<Boolean, () -> Unit>) -> Unit = { BackHandler(it.first, it.second) }
    /**
     * The effect receives the DisposableEffectScope as its argument. Its result is cast to
     * DisposableEffectResult, so it must return what the scope's onDispose gives, or the cast
     * fails.
     */
    private val effect: @Composable (Pair<Any?, (Any?) -> Any?>) -> Unit = { (key, effect) ->
        DisposableEffect(key) { effect(this) as DisposableEffectResult }
    }

    fun rememberScrollState(composer: CompiledComposer) = call(scrollState, Unit, composer)
    fun string(id: Int, composer: CompiledComposer) = call(string, id, composer)
    fun painter(id: Int, composer: CompiledComposer) = call(painter, id, composer)
    fun spacer(modifier: Modifier, composer: CompiledComposer) = call(spacer, modifier, composer)
    fun image(args: ImageArgs, composer: CompiledComposer) = call(image, args, composer)
    /**
     * Unlike the others, column bypasses call and hands the compiled composer itself to
     * ComposeInternals.column.
     */
    fun column(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: CompiledComposer) =
        ComposeInternals.column(arrangement, alignment, composer)
    fun backHandler(enabled: Boolean, onBack: () -> Unit, composer: CompiledComposer) =
        call(backHandler, enabled to onBack, composer)
    /**
     * this.effect names the property, since the parameter named effect shadows it.
     */
    fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: CompiledComposer) =
        call(this.effect, key to effect, composer)

    data class ImageArgs(
        val painter: Painter, val modifier: Modifier, val description: String?, val scale: ContentScale, val alpha: Float,
    )
}

/** The arguments of Material's Text as the compiled-form text calls give them. */
data class MaterialTextArgs(
    val text: String,
    val modifier: Modifier,
    val color: Color,
    val fontSize: TextUnit,
    val fontWeight: FontWeight?,
    val fontFamily: FontFamily?,
    val letterSpacing: TextUnit,
    val textAlign: TextAlign?,
    val lineHeight: TextUnit,
    val overflow: TextOverflow,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val onTextLayout: ((TextLayoutResult) -> Unit)?,
) {
    companion object {
        /**
         * A null onTextLayout is replaced with an empty callback before Text gets it.
         */
        private val content: @Composable (MaterialTextArgs) -> Unit = {
            Text(
                it.text, it.modifier, it.color, it.fontSize, fontWeight = it.fontWeight, fontFamily = it.fontFamily,
                letterSpacing = it.letterSpacing, textAlign = it.textAlign, lineHeight = it.lineHeight,
                overflow = it.overflow, softWrap = it.softWrap, maxLines = it.maxLines, minLines = it.minLines,
                onTextLayout = it.onTextLayout ?: {},
            )
        }

        fun show(args: MaterialTextArgs, composer: CompiledComposer) = ComposeCalls.call(content, args, composer)
    }
}

/**
 * string and load are the same call: both return stringResource(id) through ComposeCalls.string.
 */
object StringResources {
    fun string(id: Int, composer: CompiledComposer): String = ComposeCalls.string(id, composer)
    fun load(id: Int, composer: CompiledComposer): String = ComposeCalls.string(id, composer)
}

object ResourceStrings {
    @JvmStatic fun stringResource(id: Int, composer: CompiledComposer): String = ComposeCalls.string(id, composer)
}

object PainterResources {
    fun painter(id: Int, composer: CompiledComposer): Painter = ComposeCalls.painter(id, composer)
}

object SpacerBox {
    fun draw(modifier: Modifier, composer: CompiledComposer) = ComposeCalls.spacer(modifier, composer)
}

object Spacers {
    fun spacer(modifier: Modifier, composer: CompiledComposer) = ComposeCalls.spacer(modifier, composer)
}

/** Image in compiled form; bit 5 of [default] (Image's alpha) leaves the image opaque. */
object ImageBox {
    /**
     * Bit 5 of default (32) set means the caller left alpha out, so 1f (opaque) is used. For
     * example, default = 32 gives 1f whatever alpha holds, while default = 0 keeps the given
     * alpha.
     */
    fun draw(
        painter: Painter, modifier: Modifier, description: String?, scale: ContentScale, alpha: Float,
        composer: CompiledComposer, changed: Int, default: Int,
    ) = ComposeCalls.image(
        ComposeCalls.ImageArgs(painter, modifier, description, scale, if (default and 32 != 0) 1f else alpha), composer,
    )
}

/**
 * Hands every argument on to ImageBox.draw unchanged, so the same bit-5 rule for alpha applies.
 */
object ImageViews {
    fun image(
        painter: Painter, modifier: Modifier, description: String?, scale: ContentScale, alpha: Float,
        composer: CompiledComposer, changed: Int, default: Int,
    ) = ImageBox.draw(painter, modifier, description, scale, alpha, composer, changed, default)
}

object ColumnLayout {
    fun measurePolicy(
        arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: CompiledComposer, changed: Int,
    ): MeasurePolicy = ComposeCalls.column(arrangement, alignment, composer)
}

object ColumnLayouts {
    fun measurePolicy(
        arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: CompiledComposer, changed: Int,
    ): MeasurePolicy = ComposeCalls.column(arrangement, alignment, composer)
}

/**
 * Calls Compose's materialize on the real composer directly, not through call.
 */
object ModifierMaterializer {
    fun materialize(modifier: Modifier, composer: CompiledComposer): Modifier =
        composer.composer.materialize(modifier)
}

/** Updater.set: applies [value] to the node being built when it is new or the value changed. */
object NodeUpdates {
    /**
     * This is Updater.set's rule. While the node is being inserted, or when the remembered slot is
     * not equal to value, the slot is set to value and block runs on the node with it; otherwise
     * nothing happens. For example, value 5 after a remembered 5 is skipped, while 6 stores 6 and
     * applies it. Each call reads the next remembered slot, so calls must come in the same order
     * in every composition.
     */
    fun <T, V> update(block: T.(V) -> Unit, composer: CompiledComposer, value: V) {
        val real = composer.composer
        if (real.inserting || real.rememberedValue() != value) {
            real.updateRememberedValue(value)
            real.apply(value, block)
        }
    }

    /** The compound key hash's setter, once the caller found the stored hash out of date (NodeKeys.update). */
    fun <T> applyKeyHash(hash: Int, composer: CompiledComposer, value: Int, block: T.(Int) -> Unit) =
        NodeKeys.update(hash, composer, value, block)
}

object Updaters {
    fun <T, V> set(block: T.(V) -> Unit, composer: CompiledComposer, value: V) = NodeUpdates.update(block, composer, value)
}

/** The compound key hash's setter, applied once the caller found the stored hash out of date. */
object NodeKeys {
    /**
     * Unlike NodeUpdates, this compares nothing: it stores hash in the remembered slot and runs
     * block with value. The caller must already have found the stored hash out of date.
     */
    fun <T> update(hash: Int, composer: CompiledComposer, value: Int, block: T.(Int) -> Unit) {
        composer.composer.updateRememberedValue(hash)
        composer.composer.apply(value, block)
    }
}

object KeyHashUpdates {
    fun <T> update(hash: Int, composer: CompiledComposer, value: Int, block: T.(Int) -> Unit) =
        NodeKeys.update(hash, composer, value, block)
}

/**
 * error throws an IllegalStateException with the message "Invalid applier", so this never returns
 * normally despite its Unit type.
 */
object ComposerErrors {
    fun invalidApplier(): Unit = error("Invalid applier")
}

object ComposeErrors {
    fun invalidApplier(): Unit = ComposerErrors.invalidApplier()
}

object BackHandlers {
    fun backHandler(enabled: Boolean, onBack: () -> Unit, composer: CompiledComposer, changed: Int) =
        ComposeCalls.backHandler(enabled, onBack, composer)
}

object Effects {
    fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: CompiledComposer) =
        ComposeCalls.disposableEffect(key, effect, composer)
}

/**
 * The same call as Effects.disposableEffect, taking the effect as a OneArgFunction.
 */
object DisposableEffects {
    fun run(key: Any?, effect: OneArgFunction, composer: CompiledComposer) =
        ComposeCalls.disposableEffect(key, effect, composer)
}
