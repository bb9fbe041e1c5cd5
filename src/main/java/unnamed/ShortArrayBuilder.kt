/*
 * ShortArray buffer whose ensureCapacity grows to the larger of the request and double the size,
 * so 8 with 10 needed becomes 16. build copies the first size items.
 */
package unnamed

class ShortArrayBuilder : ArrayBuilder<ShortArray>() {
    lateinit var data: ShortArray
    var size = 0

    override fun build() = data.copyOf(size)

    override fun ensureCapacity(requiredCapacity: Int) {
        val data = this.data
        if (data.size < requiredCapacity) {
            this.data = data.copyOf(requiredCapacity.coerceAtLeast(data.size * 2))
        }
    }

    override fun count() = size
}
