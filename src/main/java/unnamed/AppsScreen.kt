package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import org.garvoto.mapmkpe.MainActivity
import org.garvoto.mapmkpe.R
import org.garvoto.mapmkpe.app_model.ConfigData
import org.garvoto.mapmkpe.app_model.ModInfo

private const val PRIVACY_POLICY_ACCEPTED = "PRIVACY_POLICY_ACCEPTED"
private const val THIS_MOD_INDEX = "THIS_MOD_INDEX"

private fun prefs(context: Context) = context.getSharedPreferences("", Context.MODE_PRIVATE)

/** What the apps route shows: the privacy policy until it is accepted, then the list of mods. */
object ScreenContent {
    private val content: @Composable (Pair<ScreenHost, MainActivity>) -> Unit = { AppsScreen(it.first, it.second) }

    @JvmStatic
    fun render(screenHost: ScreenHost, activity: MainActivity, composer: androidx.compose.runtime.a, changed: Int) =
        ComposeCalls.call(content, screenHost to activity, composer)
}

@Composable
fun AppsScreen(screenHost: ScreenHost, activity: MainActivity) {
    // Reading the route makes a navigation to it (as Accept does) show this screen anew.
    screenHost.route
    if (!prefs(screenHost.context).getBoolean(PRIVACY_POLICY_ACCEPTED, false)) {
        PpScreen(screenHost, activity)
    } else {
        ModList(screenHost, catalogue(screenHost.context).mods)
    }
}

/** The catalogue kept in memory, or else the one the load screen stored in the preferences. */
fun catalogue(context: Context): ConfigData =
    DataCache.data ?: JsonDeserializer().fromJson(prefs(context).getString("DATA", ""))!!.also { DataCache.data = it }

@Composable
private fun ModList(screenHost: ScreenHost, mods: List<ModInfo>) {
    Image(
        painter = painterResource(R.drawable.dr_load),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
    LazyColumn(Modifier.fillMaxSize().background(Color(0x80F2F2F2))) {
        itemsIndexed(mods) { index, mod ->
            Row(
                Modifier.fillMaxWidth().clickable { chooseMod(screenHost, index) }.padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RemoteImage(mod.imgs.firstOrNull() ?: "", Modifier.width(96.dp).height(64.dp))
                Spacer(Modifier.width(10.dp))
                Column {
                    Text(mod.name, color = Color(0xFF0C0C0C), fontSize = textSize(18f), fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily)
                    Text(mod.short_description, color = Color(0xFF0C0C0C), fontSize = textSize(14f),
                        fontFamily = appFontFamily)
                }
            }
        }
    }
}

/** Remembers the chosen mod, here and in the preferences, and opens its screen. */
fun chooseMod(screenHost: ScreenHost, index: Int) {
    ModSelection.index = index
    prefs(screenHost.context).edit(commit = true) { putInt(THIS_MOD_INDEX, index) }
    screenHost.navigate(ScreenHost.MOD_SCREEN)
}

/** Accept on the privacy-policy screen: remembered, then the list of mods shows. */
fun onPrivacyPolicyAccepted(screenHost: ScreenHost) {
    prefs(screenHost.context).edit(commit = true) { putBoolean(PRIVACY_POLICY_ACCEPTED, true) }
    screenHost.navigate(ScreenHost.APPS_SCREEN, RouteOptionsBuilder(0))
}

/** Opens the privacy policy's page (the aowwycaowwycaowwyc_privacy_policy_url setting). */
fun show_privacy_policy(context: Context) {
    val url = context.getString(R.string.aowwycaowwycaowwyc_privacy_policy_url)
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Downloads the chosen mod's file in the background; the result comes back on the main thread. */
fun download(screenHost: ScreenHost) {
    val mod = catalogue(screenHost.context).mods[ModSelection.index]
    Thread(ModFileDownloadTask(screenHost, mod, Looper.getMainLooper(), screenHost.activity, 0)).start()
}

/** A download's result: a message, and on success the screen that tells how to install the mod. */
class DownloadResultTask(
    private val success: Boolean,
    private val screenHost: ScreenHost,
    private val mod: ModInfo,
    private val activity: MainActivity,
) : Runnable {
    override fun run() {
        val message = if (success) R.string.aowwycaowwycaowwyc_download_done else R.string.aowwycaowwycaowwyc_download_failed
        Toast.makeText(activity, activity.getString(message, mod.name), Toast.LENGTH_SHORT).show()
        if (success) screenHost.navigate(ScreenHost.MOD3_SCREEN)
    }
}

/** Keeps MainActivity.active in step with the shown screen's lifecycle: true while resumed. */
class ScreenLifecycleObserver(private val activity: MainActivity?) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> MainActivity.active = true
            Lifecycle.Event.ON_PAUSE -> MainActivity.active = false
            else -> {}
        }
    }
}

/** A screen's lifecycle effect: observes the owner's lifecycle while the screen is shown. */
class LifecycleObserverEffect(private val owner: LifecycleOwner, private val activity: MainActivity?) : OneArgFunction {
    override fun invoke(scope: Any?): Any? {
        val observer = ScreenLifecycleObserver(activity)
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(owner, observer)
    }
}

typealias GuideLifecycleEffect = LifecycleObserverEffect

/** The guide screen's Back handler, which the screen leaves disabled: it does nothing. */
class GuideBackAction(@JvmField val mode: Int) : () -> Unit {
    override fun invoke() {}
}

/** The mod3 screen's Guide button. */
class GuideButtonAction(private val screenHost: ScreenHost, private val activity: MainActivity?) : () -> Unit {
    override fun invoke() = screenHost.navigate(ScreenHost.GUIDE_SCREEN)
}

/** Runs the guide screen again when its scope is invalidated. */
class GuideScreenRestart(private val changed: Int, private val screen: ScreenHost, private val activity: MainActivity) :
    (androidx.compose.runtime.a, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.a, force: Int) =
        guideScreen(screen, activity, composer, ChangedFlags.update(changed or 1))
}

/** Runs the mod3 screen again when its scope is invalidated. */
class RecomposeAction(private val changed: Int, private val screenHost: ScreenHost, private val activity: MainActivity?) :
    (androidx.compose.runtime.a, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.a, force: Int) =
        Mod3Screen(screenHost, activity, composer, ChangedFlags.update(changed or 1))
}
