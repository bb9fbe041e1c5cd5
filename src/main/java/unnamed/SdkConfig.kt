package unnamed

/** The mediation SDK's process-wide settings: the manager built last. */
object SdkConfig {
    @JvmField var manager: MediationManager? = null
}
