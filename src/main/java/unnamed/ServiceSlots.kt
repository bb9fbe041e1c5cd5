package unnamed

object ServiceSlots {
    /**
     * Makes a slot whose [factory] runs once, on the first read of its value (synchronised, so two
     * threads reading at once still get one instance); nothing runs at this call itself. Each call
     * makes a new slot, so no slot is shared.
     */
    fun of(factory: () -> Any): ServiceSlot = lazy(factory)
}
