/*
 * Finds the Compose root in the activity's view tree and reads its unmerged semantics tree, where
 * each text is a node of its own. A click starts at a text's node and goes up to the nearest
 * ancestor that has a click action.
 */
package org.garvoto.mapmkpe

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/** Reads and clicks what the app's Compose screens show, through their semantics. */
object ComposeDriver {
    private fun root(view: View): RootForTest? = when {
        view is RootForTest -> view
        // Depth first: the first Compose root found among the children wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(activity: MainActivity): List<SemanticsNode> =
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun textOf(node: SemanticsNode): String =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: ""

    /** Every text shown, in order. */
    fun texts(activity: MainActivity): List<String> = nodes(activity).map(::textOf).filter { it.isNotEmpty() }

    /** Clicks the clickable node that holds [text] (itself or a child). */
    fun click(activity: MainActivity, text: String) {
        val all = nodes(activity)
        // Matches the exact text; first throws if no node shows it.
        val target = all.first { textOf(it) == text }
        var node: SemanticsNode? = target
        // Walks up through the parents, because in the unmerged tree a button's label node need
        // not carry the click action itself.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node) { "nothing clickable holds \"$text\"" }.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
