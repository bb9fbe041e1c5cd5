package unnamed

/**
 * The mediation SDK's process-wide settings: the manager built last, the load mode (5 turns the
 * banners' automatic reload off), whether a rewarded ad that can't load falls back to an
 * interstitial, the banners' refresh interval (seconds, when the config sets none) and the unit id
 * of banners that name none.
 */
object SdkConfig {
    @JvmField var manager: MediationManager? = null
    @JvmField var mode = 0
    @JvmField var extraFillFullscreenAd = true
    @JvmField var refreshInterval = 30
    @JvmField var defaultUnit: com.velvovik.internal.mediation.UnitConfig? = null
    /** The user's location (an android.location.Location) when the app gives one; bid requests send it. */
    @JvmField val locationSource = LocationSource()
}
