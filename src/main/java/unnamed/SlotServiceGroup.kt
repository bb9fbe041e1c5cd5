package unnamed

/** The First, Second and Third members that the registry's SlotGroupN names build. */
object SlotServiceGroup {
    fun First(registry: LazyServiceRegistry? = null): SlotService = SlotService(registry)

    fun Second(registry: LazyServiceRegistry? = null): SlotService = SlotService(registry)

    fun Third(registry: LazyServiceRegistry? = null): SlotService = SlotService(registry)
}
