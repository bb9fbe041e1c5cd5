package unnamed

/** How a mediation manager's initialization ended: [error] is null when it succeeded. */
class InitResult(@JvmField val error: String?, @JvmField val manager: MediationManager)
