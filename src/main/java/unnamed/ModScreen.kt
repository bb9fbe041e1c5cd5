/*
 * Shows one mod's detail page: a full-screen background image under a half-transparent overlay,
 * then a column with the mod's first image, name, short description, download and back buttons, a
 * sample icon list and a dialog. The mods list comes from DataCache or, when that is empty, from
 * JSON stored in shared preferences, which then fills the cache. The selected index comes the same
 * way, from ModSelection or the THIS_MOD_INDEX preference. A lifecycle observer for the activity
 * stays attached while the screen is composed.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import org.garvoto.mapmkpe.MainActivity
import org.garvoto.mapmkpe.R
import org.garvoto.mapmkpe.model.AppData

@Composable
fun ModScreen(screenHost: ScreenHost, activity: MainActivity){
    val context = screenHost.context

    Log.d("sam", "Mod1Screen")

    // Cached data first, otherwise parsed from the stored JSON
    val mods = (DataCache.cachedData ?: run {
        // Parsed only when the cache is empty; later compositions reuse the cached AppData.
        val data = JsonDeserializer().fromJson(
            context.getSharedPreferences("", Context.MODE_PRIVATE).getString("DATA", "")
        ) as AppData?
        DataCache.cachedData = data
        data
    })!!.mods

    // -1 means the selected index has not been read from preferences yet
    val mod_index = ModSelection.index.let {
        if(it != -1) it
        else context.getSharedPreferences("", Context.MODE_PRIVATE)
            .getInt("THIS_MOD_INDEX", 0).also { ModSelection.index = it }
    }

    // The stored index is used directly, so it must lie within the mods list.
    val mod = mods[mod_index]

    Image(
        painter = painterResource(R.drawable.dr_load),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
    // Alpha 0x80 makes this overlay about half transparent over the background image.
    Spacer(Modifier.fillMaxSize().background(Color(0x80F2F2F2)))

    Column(
        Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(25.dp))

        // Uses the first image, so a mod needs at least one entry in imgs.
        RemoteImage(mod.imgs[0], Modifier.width(140.dp).height(93.dp))

        TitleText(mod.name, Color(0xFF0C0C0C))

        // weight(1f) gives the description all the height left in the column, so the buttons stay
        // below it and long text ends in an ellipsis.
        Text(
            mod.short_description,
            Modifier.fillMaxWidth().padding(10.dp, 0.dp).weight(1f),
            color = Color(0xFF0C0C0C),
            fontSize = textSize(14f),
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis
        )

        Spacer(Modifier.size(10.dp))

        btn(stringResource(R.string.aowwycaowwycaowwyc_screen_mod1_btn_download) + " " + mod.name){ download(screenHost) }

        Spacer(Modifier.size(10.dp))

        backBtn(stringResource(R.string.aowwycaowwycaowwyc_screen_mod1_btn_back), screenHost)

        Spacer(Modifier.size(15.dp))

        icon_samples_list(screenHost = screenHost, activity = activity)

        dialog(activity)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner registers the observer again. The returned
    // LifecycleObserverDisposable runs when the effect leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = ScreenLifecycleObserver(activity)
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}
