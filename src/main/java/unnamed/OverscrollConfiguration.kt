/*
 * An immutable value that holds a fixed glow color and draw padding, with value-based equality,
 * hashing and text form.
 */
package unnamed

@ImmutableType
class OverscrollConfiguration {
    @JvmField val glowColor: Long = ColorFactory.fromArgb(0xFF666666L)
    @JvmField val drawPadding: PaddingSpec = PaddingSpecs.withDefaults(3)

    /**
     * Colors are compared through PackedLongs.areEqual and padding through equals. hashCode
     * combines the same two fields with a factor of 31, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverscrollConfiguration) return false
        return PackedLongs.areEqual(
            this.glowColor,
            other.glowColor
        ) && this.drawPadding == other.drawPadding
    }

    override fun hashCode(): Int {
        var result = this.glowColor.hashCode()
        result = 31 * result + (this.drawPadding.hashCode())
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("OverscrollConfiguration(glowColor=")
        ColorText.append(glowColor, ", drawPadding=", builder)
        return builder.append(drawPadding).append(')').toString()
    }
}
