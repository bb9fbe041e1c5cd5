package unnamed

// A position, either a fixed length ("type": "fixed") or a relative one ("type": "relative"), read
// and written by ValueSerializer.
sealed class PositionValue {

    class Fixed(@JvmField val value: SpacingValue) : PositionValue()

    class Relative(@JvmField val value: RelativePositionValue) : PositionValue()
}
