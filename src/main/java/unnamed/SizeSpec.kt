package unnamed

// The size of a component: wrapping its content or matching its parent.
sealed class SizeSpec {

    class WrapContent(value: WrapContentSize) : SizeSpec()

    class MatchParent(value: MatchParentSize) : SizeSpec()
}
