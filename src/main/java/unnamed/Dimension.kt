package unnamed

// The size of a DivSeriesTemplate: wrapping its content or stretching to its parent.
sealed class Dimension {
    class Wrapped(@JvmField val value: WrappedSize) : Dimension()
    class Stretched(@JvmField val value: StretchedSize) : Dimension()
}
