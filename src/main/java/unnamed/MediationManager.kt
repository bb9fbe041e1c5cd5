package unnamed

/** The manager of the app's ads that the mediation SDK builds. */
interface MediationManager
