package unnamed

import java.util.concurrent.CancellationException

/**
 * Thrown by a collector to stop collecting early; owner is the collector that threw it, so only
 * that collector's caller treats it as a quiet stop.
 */
class FlowAbortedException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
