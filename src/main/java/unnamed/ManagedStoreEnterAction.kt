package unnamed

class ManagedStoreEnterAction(@JvmField val holder: ManagedStoreScope.Holder) : LambdaBase(0), NoArgFunction {

    override fun invoke(): Any? {
        val store = holder.ref.value as ValuesStore

        // While entry is blocked, nothing runs and entered keeps its value.
        if (!store.enterBlocked) {
            // A second entry is reported, but enter() still runs again.
            if (store.entered) {
                RuntimeChecks.reportError("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
            }
            store.enter()
            store.entered = true
        }
        return Unit
    }
}
