package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

/** ClipKt: clipToBounds clips [modifier]'s content to its bounds. */
object ModifierClipping {
    fun clipToBounds(modifier: Modifier): Modifier = modifier.clipToBounds()
}
