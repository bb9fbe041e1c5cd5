package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import org.garvoto.mapmkpe.MainActivity
import org.garvoto.mapmkpe.R
import androidx.compose.runtime.a as CompiledComposer

// The app's own small composables, in source form, and the compiled-form names that call them.

private val accent = Color(0xFF7D5BDF)

@Composable
fun textSize(size: Float): TextUnit = AppText.fontSize(size)

val appFontFamily: FontFamily get() = AppText.fontFamily

/** The font helpers as the compiled-form screens call them: sizes come packed, in sp. */
object AppFonts {
    val family = FontFamilyRef(AppText.fontFamily)
    fun size(size: Float, composer: CompiledComposer): Long = AppText.fontSize(size, composer)
}

object TextStyles {
    val fontFamily get() = AppFonts.family
    fun sp(size: Float, composer: CompiledComposer): Long = AppText.fontSize(size, composer)
}

object PolicyTypography {
    @JvmField val fontFamily = AppFonts.family
    @JvmStatic fun scaledSize(size: Float, composer: CompiledComposer): Long = AppText.fontSize(size, composer)
}

/** A screen's title: large, bold and centred. */
@Composable
fun TitleText(text: String, color: Color) {
    Text(
        text,
        Modifier.fillMaxWidth().padding(10.dp, 10.dp),
        color = color,
        fontSize = textSize(24f),
        fontWeight = FontWeight.Bold,
        fontFamily = appFontFamily,
        textAlign = TextAlign.Center,
    )
}

/** TitleText in compiled form; the color comes packed. */
object TitleText {
    private val content: @Composable (Pair<String, Long>) -> Unit = { TitleText(it.first, Colors.unpack(it.second)) }
    fun show(text: String, color: Long, composer: CompiledComposer, changed: Int, default: Int) =
        ComposeCalls.call(content, text to color, composer)
}

object SectionTitles {
    fun sectionTitle(text: String, color: Long, composer: CompiledComposer, changed: Int, default: Int) =
        TitleText.show(text, color, composer, changed, default)
}

/** The screens' button: filled with the app's accent, the text in white. */
@Composable
fun btn(text: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.padding(10.dp, 0.dp),
        colors = ButtonDefaults.buttonColors(containerColor = accent),
    ) {
        Text(text, color = Color.White, fontSize = textSize(16f), fontFamily = appFontFamily)
    }
}

/** The screens' Back button: shows the screen before this one. */
@Composable
fun backBtn(text: String, screenHost: ScreenHost) {
    btn(text) { screenHost.back() }
}

object ScreenButtons {
    private val action: @Composable (Pair<String, () -> Unit>) -> Unit = { btn(it.first, it.second) }
    private val back: @Composable (Pair<String, ScreenHost>) -> Unit = { backBtn(it.first, it.second) }

    fun action(text: String, onClick: NoArgFunction, composer: CompiledComposer, changed: Int) =
        ComposeCalls.call(action, text to onClick, composer)

    fun back(text: String, screenHost: ScreenHost, composer: CompiledComposer, changed: Int) =
        ComposeCalls.call(back, text to screenHost, composer)
}

/**
 * The row of links at the foot of the screens: the mod list, the chosen mod and the guide. The
 * link of the screen shown ([selected]) is marked.
 */
@Composable
fun icon_samples_list(selected: Int = 1, screenHost: ScreenHost, activity: MainActivity?) {
    val links = listOf(
        stringResource(R.string.aowwycaowwycaowwyc_link_mods) to ScreenHost.APPS_SCREEN,
        stringResource(R.string.aowwycaowwycaowwyc_link_mod) to ScreenHost.MOD_SCREEN,
        stringResource(R.string.aowwycaowwycaowwyc_link_guide) to ScreenHost.GUIDE_SCREEN,
    )
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly) {
        links.forEachIndexed { index, (label, route) ->
            Button(
                onClick = { if (index != selected) screenHost.navigate(route) },
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (index == selected) accent else Color(0xFFF3F3F3),
                    contentColor = if (index == selected) Color.White else accent,
                ),
            ) { Text(label) }
        }
    }
}

object LinkSection {
    private val content: @Composable (Triple<Int, ScreenHost, MainActivity?>) -> Unit =
        { icon_samples_list(it.first, it.second, it.third) }

    /** Bit 0 of [default] leaves [selected] at its default, the chosen mod's link. */
    fun show(selected: Int, screenHost: ScreenHost, activity: MainActivity?, composer: CompiledComposer, changed: Int, default: Int) =
        ComposeCalls.call(content, Triple(if (default and 1 != 0) 1 else selected, screenHost, activity), composer)
}

object NavigationBars {
    fun navigationBar(selected: Int, screenHost: ScreenHost, activity: MainActivity?, composer: CompiledComposer, changed: Int, default: Int) =
        LinkSection.show(selected, screenHost, activity, composer, changed, default)
}

/**
 * The panel at the foot of a screen, for the activity. What it shows is not in the tree: its callers
 * give it only the activity, and none of the screens' jobs shows anything in it. It holds nothing
 * until that part is found; the mediation SDK's banner is the likely one.
 */
@Composable
fun dialog(activity: MainActivity?) {
}

object ActivitySection {
    private val content: @Composable (MainActivity?) -> Unit = { dialog(it) }
    fun show(activity: MainActivity?, composer: CompiledComposer, changed: Int) =
        ComposeCalls.call(content, activity, composer)
}

object ActivityPanels {
    fun panel(activity: MainActivity?, composer: CompiledComposer, changed: Int) =
        ActivitySection.show(activity, composer, changed)
}

/** An image loaded from [url]. */
@Composable
fun RemoteImage(url: String, modifier: Modifier) {
    val context = LocalContext.current
    val loader = remember(context) { ImageLoader(context) }
    AsyncImage(model = url, contentDescription = null, imageLoader = loader, modifier = modifier)
}

object RemoteImage {
    private val content: @Composable (Pair<String, Modifier>) -> Unit = { RemoteImage(it.first, it.second) }
    fun show(url: String, modifier: Modifier, composer: CompiledComposer, changed: Int) =
        ComposeCalls.call(content, url to modifier, composer)
}
