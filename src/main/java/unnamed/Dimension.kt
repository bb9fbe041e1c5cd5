package unnamed

// The size of a DivSeriesTemplate: wrapping its content or stretching to its parent.
sealed class Dimension {
    class Wrapped(value: WrappedSize) : Dimension()
    class Stretched(value: StretchedSize) : Dimension()
}
