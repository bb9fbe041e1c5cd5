package org.garvoto.mapmkpe

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import unnamed.DataCache
import unnamed.MediationManager
import unnamed.ScreenHost

/**
 * The app's only activity: its content is the app's screens, shown by a ScreenHost that starts on
 * the load screen.
 */
class MainActivity : ComponentActivity() {
    // The app-open ad's state, as the SDK's app-open content reads and sets it. The activity is
    // ready for the ad while it is resumed.
    @JvmField var readyForAppOpen = false
    @JvmField var appOpenShown = false
    @JvmField var continued = false

    lateinit var host: ScreenHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        host = ScreenHost(this, this)
        setContent { host.Show() }
    }

    override fun onResume() {
        super.onResume()
        readyForAppOpen = true
    }

    override fun onPause() {
        readyForAppOpen = false
        super.onPause()
    }

    /** The catalogue's ads.enable; false until a catalogue has loaded. */
    fun isAdsEnabled(): Boolean = DataCache.data?.ads?.enable == true

    companion object {
        /** True while a screen that observes the lifecycle is resumed (ScreenLifecycleObserver). */
        @JvmStatic var active = false

        /** The ad manager that the load screen builds when the catalogue turns ads on. */
        @JvmStatic var adManager: MediationManager? = null
    }
}
