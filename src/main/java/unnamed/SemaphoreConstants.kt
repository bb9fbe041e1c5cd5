/*
 * Holds two semaphore tuning values read through RuntimeSupport.systemProp under
 * kotlinx.coroutines property names, and four named marker symbols.
 */
package unnamed

object SemaphoreConstants {

  val MAX_SPIN_CYCLES = RuntimeSupport.systemProp(
    100,
    12,
    "kotlinx.coroutines.semaphore.maxSpinCycles"
  )
  
  val PERMIT = NamedSymbol("PERMIT")
  
  val TAKEN = NamedSymbol("TAKEN")
  
  val BROKEN = NamedSymbol("BROKEN")
  
  val CANCELLED = NamedSymbol("CANCELLED")

  val SEGMENT_SIZE = RuntimeSupport.systemProp(
    16,
    12,
    "kotlinx.coroutines.semaphore.segmentSize"
  )
}
