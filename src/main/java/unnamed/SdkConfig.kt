package unnamed

/**
 * The mediation SDK's process-wide settings: the manager built last, the load mode (5 turns the
 * banners' automatic reload off), and whether a rewarded ad that can't load falls back to an
 * interstitial.
 */
object SdkConfig {
    @JvmField var manager: MediationManager? = null
    @JvmField var mode = 0
    @JvmField var extraFillFullscreenAd = true
}
