package unnamed

// The size of a DivEntityTemplate: wrapping its content or stretching to its parent.
sealed class Size {
    class WithOptions(value: SizeOptions) : Size()
    class WithParams(value: SizeParams) : Size()
}
