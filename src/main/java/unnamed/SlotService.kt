package unnamed

/**
 * The service held by every LazyServiceRegistry slot that no caller reads through a type of its
 * own (the SlotNService names and the SlotGroupN members are aliases of it, see SlotServiceAliases.kt).
 * It keeps the registry its factory passes, or null where the factory passes none.
 */
class SlotService(val registry: LazyServiceRegistry? = null)
