package unnamed

/** The manager of the app's ads that the mediation SDK builds for one CAS id. */
interface MediationManager {
    val managerId: String
}
