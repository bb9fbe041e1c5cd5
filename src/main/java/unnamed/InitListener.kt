package unnamed

/** Hears when the mediation manager has finished initializing, well or not. */
fun interface InitListener {
    fun onInitialized(result: InitResult)
}
