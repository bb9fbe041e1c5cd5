package unnamed

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

// Compose's text selection parts under the shrunk names that TextComposables.Text calls them by.
// SelectionRegistrar and SelectionController are internal to Kotlin callers: their values are held
// here as Any and RememberObserver, and TextInternals hands each call on to the real type.

/** SelectionRegistrar (internal to Kotlin callers; held as Any). */
typealias wf5 = Any

/** SelectionRegistrarKt: a_4 is LocalSelectionRegistrar (null when no selection container is present). */
object xf5 {
    @JvmField val a_4: CompositionLocal<wf5?> = TextInternals.selectionRegistrarLocal()
}

/** SelectionController (internal to Kotlin callers; held as the RememberObserver it is). */
typealias mf5 = RememberObserver

/** SelectionController(selectableId, registrar, backgroundSelectionColor), its params left to their default. */
fun mf5(selectableId: Long, registrar: wf5, backgroundSelectionColor: Long): mf5 =
    TextInternals.selectionController(selectableId, registrar, backgroundSelectionColor) as mf5

/** SelectionController.modifier. */
val mf5.e: Modifier get() = TextInternals.selectionModifier(this)

/** TextSelectionColorsKt: a_4 is LocalTextSelectionColors. */
object s36 {
    @JvmField val a_4 = LocalTextSelectionColors
}

/** TextSelectionColors. */
typealias r36 = TextSelectionColors

/** TextSelectionColors.backgroundColor, packed as Compose keeps a Color. */
val r36.b: Long get() = backgroundColor.value.toLong()

/** Function0. */
typealias bq2 = () -> Any?

/** Saver(save, restore). */
fun <T, S : Any> q85(save: SaverScope.(T) -> S?, restore: (S) -> T?): Saver<T, S> = Saver(save, restore)

/** BasicText's saver's save lambda: the selectable id is kept while the registrar has a selection for it. */
class yz(private val registrar: wf5) : (SaverScope, Long) -> Long? {
    override fun invoke(scope: SaverScope, selectableId: Long): Long? =
        if (TextInternals.hasSelection(registrar, selectableId)) selectableId else null
}

/** BasicText's saver's restore lambda: the saved id is the id (zz.i is its one instance). */
class zz private constructor() : (Long) -> Long? {
    override fun invoke(selectableId: Long): Long? = selectableId

    companion object {
        @JvmField val i = zz()
    }
}

/** BasicText's selectable id's init lambda: registrar.nextSelectableId(). */
class xz(private val registrar: wf5) : () -> Long {
    override fun invoke(): Long = TextInternals.nextSelectableId(registrar)
}

/** RememberSaveableKt: e is rememberSaveable(inputs, saver, init) in compiled form, with no key. */
object sn2 {
    private class Args(val inputs: Array<Any?>, val saver: Saver<Any, Any>, val init: () -> Any)

    private val content: @androidx.compose.runtime.Composable (Args) -> Any = {
        rememberSaveable(*it.inputs, saver = it.saver, init = it.init)
    }

    @Suppress("UNCHECKED_CAST")
    fun e(
        inputs: Array<Any?>, saver: Saver<*, *>, init: bq2, composer: androidx.compose.runtime.a, changed: Int,
        default: Int,
    ): Any = ComposeCalls.call(content, Args(inputs, saver as Saver<Any, Any>, init as () -> Any), composer)
}
