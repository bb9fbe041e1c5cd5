package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A lazy list's state (Compose's LazyListState). */
typealias ListState = LazyListState

/** A lazy list's fling behaviour. */
typealias LayoutShape = FlingBehavior

/** A lazy list's overscroll: its glow colour and draw padding, or null for none. */
typealias ColorSet = OverscrollConfiguration?

/** The receiver of a lazy list's content (Compose's LazyListScope). */
typealias ListScope = LazyListScope

/** Compose's LazyColumn as a restarted call hands it its arguments. */
object ListContent {
    private class Args(
        val modifier: Modifier,
        val state: LazyListState,
        val contentPadding: PaddingValues,
        val flingBehavior: FlingBehavior,
        val userScrollEnabled: Boolean,
        val overscroll: OverscrollConfiguration?,
        val horizontalAlignment: Alignment.Horizontal,
        val verticalArrangement: Arrangement.Vertical,
        val content: (LazyListScope) -> Unit,
    )

    /** LazyColumn, under the overscroll that [Args.overscroll] configures. */
    @OptIn(ExperimentalFoundationApi::class)
    private val lazyColumn: @Composable (Args) -> Unit = { args ->
        val overscroll = args.overscroll?.let {
            androidx.compose.foundation.OverscrollConfiguration(Colors.unpack(it.glowColor), it.drawPadding)
        }
        CompositionLocalProvider(LocalOverscrollConfiguration provides overscroll) {
            LazyColumn(
                modifier = args.modifier,
                state = args.state,
                contentPadding = args.contentPadding,
                verticalArrangement = args.verticalArrangement,
                horizontalAlignment = args.horizontalAlignment,
                flingBehavior = args.flingBehavior,
                userScrollEnabled = args.userScrollEnabled,
                content = args.content,
            )
        }
    }

    /** Runs LazyColumn with [composer]; the changed flags are left to the composable it runs. */
    fun render(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean,
        overscroll: OverscrollConfiguration?,
        horizontalAlignment: Alignment.Horizontal,
        verticalArrangement: Arrangement.Vertical,
        content: (LazyListScope) -> Unit,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        ComposeInternals.invoke(
            lazyColumn,
            Args(modifier, state, contentPadding, flingBehavior, userScrollEnabled, overscroll, horizontalAlignment,
                verticalArrangement, content),
            composer,
        )
    }
}
