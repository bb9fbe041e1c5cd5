package unnamed

/**
 * The service held by every LazyServiceRegistry slot that no caller reads through a type of its
 * own (the SlotNService names and the SlotGroupN members are aliases of it, see SlotServiceAliases.kt).
 * Some factories pass it the registry; nothing reads it from the service.
 */
class SlotService(registry: LazyServiceRegistry? = null)
