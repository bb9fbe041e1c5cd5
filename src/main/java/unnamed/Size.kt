package unnamed

// The size of a DivEntityTemplate: wrapping its content or stretching to its parent.
sealed class Size {
    class WithOptions(@JvmField val value: SizeOptions) : Size()
    class WithParams(@JvmField val value: SizeParams) : Size()
}
