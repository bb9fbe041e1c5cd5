/*
 * Privacy-policy consent screen: a background image under a mostly opaque overlay and a centred
 * message with an Accept button that calls onPrivacyPolicyAccepted with the screen host. A block
 * pinned to the bottom holds a second message and a button that opens the policy through
 * show_privacy_policy. The screen holds no state; both actions are handed to those functions.
 */
package unnamed

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.garvoto.mapmkpe.MainActivity
import org.garvoto.mapmkpe.R

@Composable
fun PpScreen(screenHost: ScreenHost, activity: MainActivity){
    // Passing false disables this handler, so the back press is not intercepted here.
    BackHandler(false) { }

    Log.d("sam", "PpScreen")

    // Read during composition because the click lambda below cannot read LocalContext itself.
    val context = LocalContext.current

    Image(
        painter = painterResource(R.drawable.dr_load),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
    // Alpha 0xE6 keeps the overlay about 90 percent opaque, leaving the image faintly visible.
    Spacer(Modifier.fillMaxSize().background(Color(0xE6221830)))

    Column ( Modifier.fillMaxSize(),
        Arrangement.Center,
        Alignment.CenterHorizontally){
        Text(
            stringResource(R.string.aowwycaowwycaowwyc_screen_pp_text),
            Modifier.padding(10.dp, 0.dp),
            color = Color(0xFFFFFFFF),
            fontSize = textSize(14f),
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(10.dp))
        // The two colours are the button background and its content colour.
        Button(
            onClick = { onPrivacyPolicyAccepted(screenHost) },
            modifier = Modifier.padding(10.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(Color(0xFF7D5BDF), Color(0xFFFFFFFF)),
            contentPadding = PaddingValues(24.dp, 8.dp, 24.dp, 8.dp)
        ) { Text("Accept") }
    }

    // Second block is anchored to the bottom of the screen
    Column ( Modifier.fillMaxSize().padding(bottom = 38.dp),
        Arrangement.Bottom,
        Alignment.CenterHorizontally){
        // Bottom padding on the column keeps this text and its button 38 dp above the screen edge.
        Text(
            stringResource(R.string.aowwycaowwycaowwyc_screen_pp_subtext),
            Modifier.padding(10.dp, 0.dp),
            color = Color(0xFFFFFFFF),
            fontSize = textSize(14f),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(10.dp))

        // It uses the same colours as Accept, swapped, with a matching border, to mark this as the
        // secondary action.
        Button(
            onClick = { show_privacy_policy(context) },
            modifier = Modifier.padding(10.dp, 0.dp),
            border = BorderStroke(1.dp, Color(0xFF7D5BDF)),
            colors = ButtonDefaults.buttonColors(Color(0xFFF3F3F3), Color(0xFF7D5BDF)),
            contentPadding = PaddingValues(24.dp, 8.dp, 24.dp, 8.dp)
        ) { Text("Privacy Policy") }
    }
}
