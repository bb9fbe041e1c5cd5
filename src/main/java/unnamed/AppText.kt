package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The text style of the app's screens. */
object AppText {
    val fontFamily: FontFamily = FontFamily.Default

    /** [size] in sp, kept at that size whatever font scale the user has set. */
    @Composable
    fun fontSize(size: Float): TextUnit = (size / LocalDensity.current.fontScale).sp

    /** The same size for the screens in compiled form, packed as Compose keeps it. */
    fun fontSize(size: Float, composer: androidx.compose.runtime.a): Long =
        TextUnits.sp(size / composer.K(LocalDensity).fontScale)
}
