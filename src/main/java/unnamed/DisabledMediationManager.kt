package unnamed

/** A manager that shows no ads: for a second process, or a CAS id that is not registered. */
class DisabledMediationManager(override val managerId: String) : MediationManager
