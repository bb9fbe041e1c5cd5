package unnamed

// A value resolved by ValueResolver: an animation or a plain number.
sealed class ResolvedValue {

    class Animated(val value: Animation) : ResolvedValue()

    class Simple(val value: NumberValueData) : ResolvedValue()
}
