/*
 * Shows a full-screen loading image under a dim layer with one line of centred text, and once the
 * hosting lifecycle reports creation it requests configuration data from a backend URL. A
 * successful response is parsed with Gson. If it demands a forced update, the host navigates to
 * the update screen. Otherwise the data is kept in DataCache and in shared preferences, and the ad
 * setup runs before SupplierTask's invoke is called. Any failed request or error status opens a
 * non-cancellable dialog whose only button repeats the same request, so the screen stays until a
 * load gets through.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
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
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.velvovik.sdk.AdType
import com.velvovik.sdk.ConsentFlow
import com.velvovik.sdk.android.CAS
import com.google.gson.Gson
import io.appmetrica.analytics.AppMetrica
import java.nio.charset.StandardCharsets
import org.garvoto.mapmkpe.Appaowwyc
import org.garvoto.mapmkpe.MainActivity
import org.garvoto.mapmkpe.R
import org.garvoto.mapmkpe.app_model.aowwycaowwycaowwyc_Data
import retrofit2.Call as HttpCall
import retrofit2.Callback as HttpCallback
import retrofit2.Response as HttpResponse
import okhttp3.ResponseBody as HttpBody

object LoadScreen {
    @Composable
    fun Content(host: ScreenHost, activity: MainActivity) {
        // With enabled set to false this handler never intercepts a back press.
        BackHandler(enabled = false) { }
        Log.d("max", "LoadScreen")
        Image(
            painter = painterResource(id = R.drawable.dr_load),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        // Drawn after the image, so this half-transparent layer (alpha 0x80) dims it; the text box
        // comes next and sits above both.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0x80221830)))
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                fontSize = AppText.fontSize(60f),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Normal,
                fontFamily = AppText.fontFamily,
                color = Color(0xFF7D5BDF),
                text = stringResource(id = R.string.aowwycaowwycaowwyc_screen_load_text),
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so a new owner registers a fresh observer and the old one
        // is removed through the returned ObserverRemover.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) {
                    startLoad(host, activity)
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            ObserverRemover(lifecycleOwner, observer)
        }
    }

    private fun startLoad(host: ScreenHost, activity: MainActivity) {
        Log.d("max", "startLoad")
        val bundle = host.context.packageName
        // The headers send the app's package name and the first locale's language code, e.g. "en".
        val headers = hashMapOf(
            "Content-Type" to "application/json; charset=UTF-8",
            "X-BUNDLE" to bundle,
            "X-LANGUAGE" to activity.resources.configuration.locales[0].language
        )
        val columnData = Appaowwyc.api.load(
            activity.getString(R.string.aowwycaowwycaowwyc_backend_url),
            headers,
        )

        // enqueue returns at once; the outcome arrives later through exactly one of the two
        // callbacks below.
        columnData.enqueue(object : HttpCallback<HttpBody> {
            override fun onResponse(call: HttpCall<HttpBody>, response: HttpResponse<HttpBody>) {
                // An error status is handled like a network failure: the retry dialog appears and
                // nothing is cached.
                if (!response.raw().isSuccessful) {
                    showLoadError(host, activity)
                    Log.d("max", "Error")
                    return
                }
                // The body is read once as a string; converting it to UTF-8 bytes and back yields
                // the same text that Gson then parses.
                val bytes = response.body()!!.string().toByteArray(StandardCharsets.UTF_8)
                val json = String(bytes, StandardCharsets.UTF_8)
                val controllerData: aowwycaowwycaowwyc_Data =
                    Gson().fromJson(json, aowwycaowwycaowwyc_Data::class.java)
                // Each field access is wrapped, so a forceUpdate that Gson left null counts as
                // false instead of throwing.
                if (try{ controllerData.forceUpdate.enable }catch (e: Exception){ false }){
                    // Only with the flag on and versionCode above 500 does the screen switch; the
                    // data is then neither cached nor is the ad setup run.
                    if (try{ controllerData.forceUpdate.versionCode > 500 }catch (e: Exception){ false }){
                        host.navigate(
                            "aowwycaowwycaowwyc_UpdateScreen",
                            UpdateScreen::Content
                        )
                        Log.d("max", "Load OK")
                        return
                    }
                }
                val app = host.context
                // Kept in memory first, then written as JSON with a synchronous commit, so it is
                // on disk before the ad setup and the next step begin.
                DataCache.data = controllerData
                app.getSharedPreferences("", Context.MODE_PRIVATE).edit(commit = true) {
                    putString("DATA", Gson().toJson(DataCache.data))
                }
                val callback = SupplierTask(host, activity)
                // SupplierTask's invoke is the completion callback, so it runs only after the ad
                // setup finishes or is skipped.
                initAppo(activity, callback::invoke)
                Log.d("max", "Load OK")
            }

            override fun onFailure(call: HttpCall<HttpBody>, error: Throwable) {
                showLoadError(host, activity)
                Log.d("max", "Error = $error")
            }
        })
    }

    // Sets up the ad mediation when ads are enabled; the callback runs once loading may go on.
    private fun initAppo(activity: MainActivity, onComplete: () -> Unit) {
        Log.d("max", "initAppo")
        try {
            // With ads off, completion runs at once on the calling thread.
            if (!activity.isAdsEnabled()) {
                onComplete()
            } else {
                // The built manager is stored on MainActivity; its completion listener hops to the
                // UI thread before calling onComplete.
                MainActivity.adManager = CAS.buildManager()
                    .withCasId(activity.packageName)
                    .withAdTypes(AdType.Banner, AdType.Interstitial, AdType.AppOpen)
                    .withConsentFlow(ConsentFlow())
                    .withCompletionListener { activity.runOnUiThread { onComplete() } }
                    .build(activity)
            }
        } catch (e: Exception) {
            // If building the manager throws, loading still continues through onComplete.
            onComplete()
        }
    }

    private fun showLoadError(host: ScreenHost, activity: MainActivity) {
        try{
            // A failure to report the event is swallowed, so the dialog below is still shown.
            AppMetrica.reportEvent("LoadScreen:LoadError")
        }catch (e: Exception){}
        // Built on the host's context; the retry button calls startLoad again, so each retry sends
        // a fresh request with freshly built headers.
        val dialog = AlertDialog.Builder(host.context)
        dialog.setTitle(activity.getString(R.string.aowwycaowwycaowwyc_dialog_load_err_title))
            .setMessage(activity.getString(R.string.aowwycaowwycaowwyc_dialog_load_err_subtitle))
            .setPositiveButton(activity.getString(R.string.aowwycaowwycaowwyc_dialog_load_err_repeat)) { _, _ ->
                startLoad(
                    host,
                    activity
                )
            }
        dialog.create().also {
            // Not cancellable: the dialog can be left only through the retry button.
            it.setCancelable(false)
            it.show()
        }
    }
}
