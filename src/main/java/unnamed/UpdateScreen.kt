/*
 * Shows a full-screen image, then a dimmed centred column holding the update text and a button.
 * The button calls openStorePage, which tries the store app first and falls back to the store's
 * web listing for this package.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.garvoto.mapmkpe.MainActivity
import org.garvoto.mapmkpe.R

/** Shown when the catalogue forces an update: tells the user to update and opens the store page. */
object UpdateScreen {
    @Composable
    fun Content(host: ScreenHost, activity: MainActivity) {
        // Crop fills the whole area with the image and cuts off whatever overflows, rather than
        // letting it fit.
        Image(
            painter = painterResource(id = R.drawable.dr_load),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        // In 0xE6221830 the alpha is 0xE6, which is 230 of 255, so the backdrop is about 90
        // percent opaque.
        Column(
            Modifier.fillMaxSize().background(Color(0xE6221830)),
            Arrangement.Center,
            Alignment.CenterHorizontally,
        ) {
            // The padding is 10dp on the left and right and none above or below.
            Text(
                stringResource(R.string.aowwycaowwycaowwyc_screen_update_text),
                Modifier.padding(10.dp, 0.dp),
                color = Color.White,
                fontSize = AppText.fontSize(18f),
                fontFamily = AppText.fontFamily,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(10.dp))
            // The container color's alpha is 0xFF, so the button is fully opaque.
            Button(
                onClick = { openStorePage(activity) },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF7D5BDF)),
            ) {
                Text(stringResource(R.string.aowwycaowwycaowwyc_screen_update_btn), color = Color.White)
            }
        }
    }

    /** Opens the app's page in the store app, or on the store's site where no store app is. */
    fun openStorePage(activity: MainActivity) {
        // The package name is the id the store uses to find this app's listing.
        val id = activity.packageName
        try {
            // The market scheme is handled only by a store app. With no such app installed,
            // startActivity throws ActivityNotFoundException.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            // If no app opens the web address either, this second exception is not caught and
            // leaves openStorePage.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
            )
        }
    }
}
