package unnamed

class ManagedStoreEnterAction(@JvmField val holder: ManagedValuesHolder.ManagedValue) : LambdaBase(0), () -> Any? {

    override fun invoke(): Any? {
        val store = holder.storeRef.value as ManagedEntry

        // While the store is disposed, nothing runs and entered keeps its value.
        if (!store.disposed) {
            // A second entry throws IllegalStateException.
            if (store.entered) {
                Errors.illegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
            }
            store.update()
            store.entered = true
        }
        return Unit
    }
}
