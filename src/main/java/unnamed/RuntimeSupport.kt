/*
 * Runtime helpers called from compiled library code: node updates for Compose's compiled form
 * (setNodeValue) and kotlinx.coroutines' system-property tuning values (systemProp).
 */
package unnamed

object RuntimeSupport {

    /** Hands a node-property update on to NodeUpdates.update. */
    fun <T, V> setNodeValue(block: (T, V) -> Unit, composer: androidx.compose.runtime.a, value: V) {
        NodeUpdates.update(block, composer, value)
    }

    /**
     * Reads the Int system property propertyName, or defaultValue when it is unset. mask marks
     * the bounds the caller left at their defaults (4 = minValue 1, 8 = maxValue Int.MAX_VALUE);
     * this form takes no bounds, so both apply. A value that is not an Int or is out of bounds
     * throws IllegalStateException.
     */
    @JvmStatic
    fun systemProp(defaultValue: Int, mask: Int, propertyName: String): Int {
        val minValue = 1
        val maxValue = Int.MAX_VALUE
        val value = try {
            System.getProperty(propertyName)
        } catch (e: SecurityException) {
            null
        } ?: return defaultValue
        val parsed = value.toIntOrNull()
            ?: error("System property '$propertyName' has unrecognized value '$value'")
        if (parsed !in minValue..maxValue) {
            error("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'")
        }
        return parsed
    }
}
