package unnamed

/**
 * A collector's slot in a shared flow. The served SharedFlow keeps its own slots, so a
 * SharedFlowCollectState never fills slotRef.
 */
class FlowSlot
